// Stand-in for Media3 NetworkTypeObserver (Media3 (ExoPlayer) analytics, descriptive name; only a dead EventDispatcher branch uses it).
package mediautil;

public class NetworkTypes {
    public static NetworkTypes forContext(android.content.Context context) {
        return new NetworkTypes();
    }

    public int currentType() {
        return 0;
    }
}
