// Stand-in for com.alipay.mobile.framework.service.common.ImageLoaderListener (mPaaS framework).
package com.alipay.mobile.framework.service.common;

import android.graphics.Bitmap;

public interface ImageLoaderListener {
    void onPreLoad(String path);

    void onPostLoad(String path, Bitmap bitmap);

    void onFailed(String path, int code, String message);
}
