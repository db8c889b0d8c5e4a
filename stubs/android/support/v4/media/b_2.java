// Stand-in for android.support.v4.media.b (obfuscated MediaDescription API outline).
package android.support.v4.media;

public final class b_2 {
    public static android.net.Uri a(android.media.MediaDescription d) {
        return d.getMediaUri();
    }
}
