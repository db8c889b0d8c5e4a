// Stand-in for the mPaaS download result type.
package download;

public class DownloadResult {
    public String savePath;
}
