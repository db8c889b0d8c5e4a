// Stand-in for a class of AndroidX (obfuscated name).
package androidx.fragment.app;

public class G_2 {
    public Object getEnterTransitionCallback() {
        throw new UnsupportedOperationException();
    }
}
