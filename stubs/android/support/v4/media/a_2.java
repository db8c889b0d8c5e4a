// Stand-in for android.support.v4.media.a (obfuscated MediaDescription API outline).
package android.support.v4.media;

public final class a_2 {
    public static String g(android.media.MediaDescription d) { return d.getMediaId(); }
    public static CharSequence i(android.media.MediaDescription d) { return d.getTitle(); }
    public static CharSequence h(android.media.MediaDescription d) { return d.getSubtitle(); }
    public static CharSequence c(android.media.MediaDescription d) { return d.getDescription(); }
    public static android.graphics.Bitmap e(android.media.MediaDescription d) { return d.getIconBitmap(); }
    public static android.net.Uri f(android.media.MediaDescription d) { return d.getIconUri(); }
    public static android.os.Bundle d(android.media.MediaDescription d) { return d.getExtras(); }
}
