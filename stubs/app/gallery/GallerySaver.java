// Stand-in for the gal plugin (descriptive name GallerySaver): saveImage is its hasAccess, whether the app may save to the gallery (or an album).
package app.gallery;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

public class GallerySaver {
    public static Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    public final Context context;

    public GallerySaver(Context context) {
        this.context = context;
    }

    /** Writing to MediaStore needs WRITE_EXTERNAL_STORAGE only on API 23-28, and on API 29 for an album. */
    public boolean saveImage(boolean toAlbum) {
        if (Build.VERSION.SDK_INT < 23 || Build.VERSION.SDK_INT > 29 || (Build.VERSION.SDK_INT == 29 && !toAlbum)) {
            return true;
        }
        return context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
