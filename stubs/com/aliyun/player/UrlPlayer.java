// Stand-in for com.aliyun.player.UrlPlayer (Aliyun player / flutter_aliplayer, only a dead EventDispatcher branch uses it).
package com.aliyun.player;

public interface UrlPlayer {
    interface SourceRefreshCallback {
        void onError(String message);

        void onSuccess(com.aliyun.player.source.UrlSource source);
    }
}
