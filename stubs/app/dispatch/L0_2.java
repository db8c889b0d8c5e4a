// Stand-in for a class of AndroidX CameraX (obfuscated name).
package app.dispatch;

public class L0_2 {
    public L0_2 b;
    public Object c;
    public final java.util.Set e = new java.util.LinkedHashSet();
}
