// Stand-in for io.flutter.embedding.android.FlutterActivityAndFragmentDelegate (Flutter embedding).
package io.flutter.embedding.android;

public class FlutterActivityAndFragmentDelegate {
    public final L9.c_2 engine;
    /** isFlutterEngineFromHost. */
    public boolean g;

    public FlutterActivityAndFragmentDelegate(L9.c_2 engine) {
        this.engine = engine;
    }
}
