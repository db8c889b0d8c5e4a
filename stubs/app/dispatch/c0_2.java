// Stand-in for a class of AndroidX CameraX (obfuscated name).
package app.dispatch;

public class c0_2 implements Runnable {
    public c0_2(int kind, Object first, Object second) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
