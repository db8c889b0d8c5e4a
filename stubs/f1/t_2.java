// Stand-in for Media3's CeaDecoder sample bucket (obfuscated name f1.t_2): samples a with time b, ordered by time.
package f1;

import java.util.ArrayList;

public class t_2 implements Comparable<t_2> {
    public final ArrayList a = new ArrayList();
    public long b;

    @Override
    public int compareTo(t_2 other) {
        return Long.compare(b, other.b);
    }
}
