// Stand-in for DataTransport Uploader (obfuscated name; only dead branches of ha.M_2 use it).
package n6;

public class i_2 {
    public Object b;
    public Scheduler c;

    public static class Scheduler {
        public void a(h6.i_2 context, int attempt, boolean force) {
        }
    }
}
