// Stand-in for io.flutter.embedding.engine.dart.DartExecutor (Flutter embedding).
package io.flutter.embedding.engine.dart;

public class DartExecutor {
    /** The binary messenger. */
    public final V9.g_2 f = new V9.g_2();
}
