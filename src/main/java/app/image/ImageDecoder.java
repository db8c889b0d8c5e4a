/*
 * Decodes bitmaps from either a file path or a byte array. When a target size is given, it first
 * measures the image to pick a subsampling factor.
 */
package app.image;

import app.http.HttpManager;

import app.cache.DiskCache;

import app.store.ImageStore;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alipay.mobile.common.info.AppInfo;

import java.util.HashMap;

public final class ImageDecoder {

    public HttpManager threadPool;
    public HashMap callbacks;
    public HashMap pendingLoads;
    public DiskCache requester;
    public ImageStore diskCache;

    // Decodes a file path or byte array, downsampling when a target size is given.
    public static Bitmap decodeSampled(int reqSize, Object source, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        int sampleSize = 1;
        // The bounds-only pass runs only when both requested sizes are positive; otherwise the
        // image is decoded at full size with sample size 1.
        if (reqSize > 0 && reqHeight > 0) {
            options.inJustDecodeBounds = true;

            if (source instanceof String) {
                BitmapFactory.decodeFile((String) source, options);
            } else {
                byte[] bytes = (byte[]) source;
                BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            }
            int scaleW = options.outWidth / reqSize;
            int scaleH = options.outHeight / reqHeight;

            // Takes the larger ratio, so the smaller of the two subsamplings wins. For example,
            // 2000x1000 into 500x500 gives max(4, 2) = 4. A request larger than the image gives 0,
            // which BitmapFactory treats like 1.
            sampleSize = Math.max(scaleW, scaleH);

            // Fresh options drop inJustDecodeBounds, which would otherwise make the real decode
            // return no bitmap.
            options = new BitmapFactory.Options();
        }
        options.inDensity = AppInfo.getInstance().getDensity();
        options.inScaled = true;
        options.inPurgeable = true;
        options.inSampleSize = sampleSize;

        // Any source that is not a String is cast to byte[], so other types throw
        // ClassCastException.
        if (source instanceof String) {
            return BitmapFactory.decodeFile((String) source, options);
        } else {
            byte[] bytes = (byte[]) source;
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        }
    }

}
