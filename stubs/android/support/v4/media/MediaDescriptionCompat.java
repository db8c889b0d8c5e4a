// Stand-in for android.support.v4.media.MediaDescriptionCompat (obfuscated fields).
package android.support.v4.media;

public class MediaDescriptionCompat {
    public Object i;

    public MediaDescriptionCompat(String mediaId, CharSequence title, CharSequence subtitle, CharSequence description, android.graphics.Bitmap iconBitmap, android.net.Uri iconUri, android.os.Bundle extras, android.net.Uri mediaUri) {
    }
}
