// Stand-in for android.support.v4.media.MediaMetadataCompat.
package android.support.v4.media;

public class MediaMetadataCompat {
    public MediaMetadataCompat(android.os.Parcel parcel) {
    }
}
