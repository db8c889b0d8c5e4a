// Stand-in for a class of AndroidX (renamed here ContentInfoHolder).
package contentinfo;

public class ContentInfoHolder {
    public ContentInfoHolder(android.net.Uri uri, android.content.ClipDescription description, android.net.Uri linkUri) {
    }
}
