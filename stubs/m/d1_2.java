// Stand-in for a class of AndroidX CameraX (obfuscated name).
package m;

public class d1_2 {
    public boolean a;
    public boolean b;
    public Object c;
    public Object d;
}
