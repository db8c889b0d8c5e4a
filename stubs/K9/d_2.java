// Stand-in for io.flutter.embedding.android.FlutterActivity (obfuscated name).
package K9;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.android.FlutterActivityAndFragmentDelegate;

public class d_2 extends Activity {
    public FlutterActivityAndFragmentDelegate b;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // As FlutterActivity does: build an engine, then configureFlutterEngine.
        b = new FlutterActivityAndFragmentDelegate(new L9.c_2(this));
        k(b.engine);
    }

    /** configureFlutterEngine. */
    public void k(L9.c_2 flutterEngine) {
    }
}
