// Stand-in for com.aliyun.player.IPlayer (Aliyun player / flutter_aliplayer, only a dead EventDispatcher branch uses it).
package com.aliyun.player;

public interface IPlayer {
    interface OnPreparedListener {
        void onPrepared();
    }
}
