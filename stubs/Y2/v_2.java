// Stand-in for a class of AndroidX WorkManager/Room (obfuscated name).
package Y2;

public class v_2 {
    public Object b;
    public u2.t_2 c;
    public Object e;
}
