// Stand-in for a class of AndroidX (obfuscated name).
package androidx.fragment.app;

public class m_2 {
    public boolean o;
}
