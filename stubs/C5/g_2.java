// Stand-in for a class of AndroidX (obfuscated name).
package C5;

public class g_2 {
    public Object a;
}
