// Stand-in for the Alipay image cache store (descriptive name app.store.ImageStore): bitmaps kept by key.
package app.store;

import android.graphics.Bitmap;

import java.util.concurrent.ConcurrentHashMap;

public class ImageStore {
    public final ConcurrentHashMap<String, Bitmap> bitmaps = new ConcurrentHashMap<>();

    public void putBitmap(String category, String key, String path, Bitmap bitmap) {
        bitmaps.put(key, bitmap);
    }
}
