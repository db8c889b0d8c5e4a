// Stand-in for Media3's Cue.Builder (obfuscated name).
package d1;

public class a_2 {
    public CharSequence a;
    public float e;
    public int f;
    public int g;
    public float h;
    public int j;
    public float k;
    public float l;
    public int p;

    public b_2 a() {
        // Passes 0 for positionAnchor and bitmapHeight, where Media3's Cue.Builder leaves them
        // unset by default.
        return new b_2(a, null, null, null, e, f, g, h, 0, j, k, l, 0f, false, 0, p, 0f, 0);
    }
}
