// Stand-in for Media3's TtmlRegion (obfuscated name).
package j2;

public class f_2 {
    public float b;
    public float c;
    public int d;
    public int e;
    public float f;
    public float g;
    public int h;
    public float i;
    public int j;
}
