// Stand-in for flutter_aliplayer value callback (Aliyun player / flutter_aliplayer, only a dead EventDispatcher branch uses it).
package channel;

public interface ValueCallback {
    void onValue(Object value);
}
