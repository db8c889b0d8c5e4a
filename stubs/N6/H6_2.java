// Stand-in for io.flutter.plugins.GeneratedPluginRegistrant (obfuscated name): the host registers no plugins.
package N6;

public final class H6_2 {
    /** registerWith(engine). */
    public static void a(L9.c_2 engine) {
    }
}
