// Stand-in for a class of AndroidX (obfuscated name).
package androidx.fragment.app;

public class Y_2 implements viewsupport.ToolbarMenuListener {
    public Host a;

    public interface Host {
        void t(android.view.Menu menu);
    }
}
