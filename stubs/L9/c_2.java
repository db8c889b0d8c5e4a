// Stand-in for io.flutter.embedding.engine.FlutterEngine (obfuscated name).
package L9;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class c_2 {
    public final Context context;
    /** dartExecutor. */
    public final DartExecutor c = new DartExecutor();

    public c_2(Context context) {
        this.context = context;
    }
}
