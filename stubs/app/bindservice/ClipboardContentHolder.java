// Stand-in for a class of AndroidX (renamed here ClipboardContentHolder).
package app.bindservice;

public class ClipboardContentHolder {
    public Object callback;
    public Object handler;

    public ClipboardContentHolder(android.net.Uri uri, android.content.ClipDescription description, android.net.Uri linkUri, int flags) {
    }
}
