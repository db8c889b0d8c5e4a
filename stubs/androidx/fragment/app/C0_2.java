// Stand-in for a class of AndroidX (obfuscated name).
package androidx.fragment.app;

public class C0_2 {
    public G_2 c;
}
