/*
 * Runnable that loads one image from a local path for a listener. It signals the start, then
 * decodes at the requested size. It either delivers and caches the bitmap or reports failure.
 */
package app.image;

import android.graphics.Bitmap;

import com.alipay.mobile.framework.service.common.ImageLoaderListener;

import app.store.ImageStore;

public final class ImageLoadTask implements Runnable {

    public final ImageDecoder decoder;
    public final ImageLoaderListener listener;
    public final String path;
    public final int width;
    public final int height;
    public final String category;
    public final String cacheKey;

    public ImageLoadTask(ImageDecoder decoder, ImageLoaderListener listener, String path, int width, int height, String category, String cacheKey) {
        this.decoder = decoder;
        this.listener = listener;
        this.path = path;
        this.width = width;
        this.height = height;
        this.category = category;
        this.cacheKey = cacheKey;
    }

    @Override
    public final void run() {
        ImageLoaderListener listener = this.listener;
        String path = this.path;
        listener.onPreLoad(path);

        ImageDecoder decoder = this.decoder;

        // width and height go straight to decodeSampled, so a non-positive value in either skips
        // subsampling.
        Bitmap decoded = ImageDecoder.decodeSampled(width, path, height);

        if (decoded != null) {
            listener.onPostLoad(path, decoded);

            // Caching happens only after the listener has received the bitmap, under the category
            // and cache key given at construction.
            ImageStore diskCache = decoder.diskCache;
            diskCache.putBitmap(category, cacheKey, path, decoded);

        } else {
            // A null bitmap is reported with code 0, and nothing is cached.
            listener.onFailed(path, 0, "can't load.");
        }
    }
}
