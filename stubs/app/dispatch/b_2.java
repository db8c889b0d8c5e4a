// Stand-in for a class of AndroidX CameraX (obfuscated name).
package app.dispatch;

public class b_2 {
    public Listener b;

    public interface Listener {
        void onError(Throwable error);

        void a(java.util.List list);
    }
}
