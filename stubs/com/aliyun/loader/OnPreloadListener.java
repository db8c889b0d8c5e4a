// Stand-in for the Aliyun MediaLoader preload listener.
package com.aliyun.loader;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;

public interface OnPreloadListener {
    void onInfo(InfoBean info);

    void onError(String taskId, String url, ErrorInfo error);

    void onCompleted(String taskId, String url);

    void onCanceled(String taskId, String url);
}
