// Stand-in for android.support.v4.media.MediaDescriptionCompat (obfuscated fields).
package android.support.v4.media;

public class MediaDescriptionCompat {
    public final String mediaId;
    public final CharSequence title;
    public final CharSequence subtitle;
    public final CharSequence description;
    public final android.graphics.Bitmap iconBitmap;
    public final android.net.Uri iconUri;
    public final android.os.Bundle extras;
    public final android.net.Uri mediaUri;
    public Object i;

    public MediaDescriptionCompat(String mediaId, CharSequence title, CharSequence subtitle, CharSequence description, android.graphics.Bitmap iconBitmap, android.net.Uri iconUri, android.os.Bundle extras, android.net.Uri mediaUri) {
        this.mediaId = mediaId;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.iconBitmap = iconBitmap;
        this.iconUri = iconUri;
        this.extras = extras;
        this.mediaUri = mediaUri;
    }
}
