// Stand-in for a class of AndroidX CameraPipe (obfuscated name).
package j7;

public class p_2 {
    public Object b;
    public Object c;
    public Object e;
    public Object f;
    public Object g;

    public static y1.H_2 i(b1.L_2 player, X6.H_2 queue, y1.H_2 playingPeriod, b1.O_2 period) {
        throw new UnsupportedOperationException();
    }

    public void t(Object timeline) {
        throw new UnsupportedOperationException();
    }
}
