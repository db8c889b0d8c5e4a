// Stand-in for flutter_aliplayer player bridge (Aliyun player / flutter_aliplayer, only a dead EventDispatcher branch uses it).
package aliplayer;

public class PlayerBridge {
    public Object playerId;
    public Binding binding;

    public static class Binding {
        public Object messenger;
    }
}
