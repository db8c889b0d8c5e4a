// Stand-in for io.flutter.embedding.android.FlutterActivityAndFragmentDelegate (Flutter embedding).
package io.flutter.embedding.android;

public class FlutterActivityAndFragmentDelegate {
    public final L9.c_2 engine;
    /** isFlutterEngineFromHost. */
    public boolean g;

    public FlutterActivityAndFragmentDelegate(L9.c_2 engine) {
        this.engine = engine;
        // The platform plugin drives the activity the engine runs in.
        engine.platformChannel.payload = engine.context;
        // The Flutter view, attached to the engine as FlutterView.attachToFlutterEngine does.
        pointer.PointerView view = new pointer.PointerView(engine.context);
        engine.mouseCursorChannel.target = new plugin.videoplayer.CallbackAdapter(new cursor.RegexMatch(view));
        engine.scribeChannel.target = view;
        engine.textInputChannel.handler = new textinput.TextInputDelegate(3, view);
    }
}
