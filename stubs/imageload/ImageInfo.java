// Stand-in for the mPaaS push SDK image slot (url, local path, downloaded flag).
package imageload;

public class ImageInfo {
    public final String url;
    public final String path;
    public volatile boolean downloaded;

    public ImageInfo(String url, String path) {
        this.url = url;
        this.path = path;
    }
}
