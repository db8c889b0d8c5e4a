// Stand-in for android.support.v4.media.MediaBrowserCompat.MediaItem (decompiled top-level name).
package android.support.v4.media;

public class MediaBrowserCompat$MediaItem {
    public MediaBrowserCompat$MediaItem(android.os.Parcel parcel) {
    }
}
