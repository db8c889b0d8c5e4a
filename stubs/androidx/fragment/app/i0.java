// Stand-in for androidx.fragment.app.FragmentManagerState (obfuscated name).
package androidx.fragment.app;

public class i0 {
    public java.util.ArrayList a;
    public java.util.ArrayList b;
    public Object[] c;
    public int d;
    public String e;
    public java.util.ArrayList f;
    public java.util.ArrayList g;
    public java.util.ArrayList h;
}
