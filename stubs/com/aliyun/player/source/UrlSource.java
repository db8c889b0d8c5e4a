// Stand-in for com.aliyun.player.source.UrlSource (Aliyun player / flutter_aliplayer, only a dead EventDispatcher branch uses it).
package com.aliyun.player.source;

public class UrlSource {
    public void setUri(String uri) {
    }
}
