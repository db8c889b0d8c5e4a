// Stand-in for a class of AndroidX (renamed here ContentInfoHolder).
package contentinfo;

public class ContentInfoHolder {
    public final android.net.Uri uri;
    public final android.content.ClipDescription description;
    public final android.net.Uri linkUri;

    public ContentInfoHolder(android.net.Uri uri, android.content.ClipDescription description, android.net.Uri linkUri) {
        this.uri = uri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
