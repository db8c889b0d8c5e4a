// Stand-in for a class of AndroidX (obfuscated name).
package androidx.fragment.app;

public class r0_2 {
    public static w0 a;
}
