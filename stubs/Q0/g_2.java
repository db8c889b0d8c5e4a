// Stand-in for a class of AndroidX (obfuscated name).
package Q0;

public class g_2 {
    public Object b;
}
