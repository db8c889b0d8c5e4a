// Stand-in for a class of AndroidX CameraX (renamed here JournalJsonHelper).
package app.dispatch;

public class JournalJsonHelper {
    public Object f() {
        throw new UnsupportedOperationException();
    }

    public androidx.lifecycle.C_2 q() {
        throw new UnsupportedOperationException();
    }
}
