// Stand-in for an AndroidX view subclass (obfuscated name).
package app.views;

public class Logger2 extends android.view.View {
    public Logger2(android.content.Context context) {
        super(context);
    }
}
