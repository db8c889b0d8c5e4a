// Stand-in for Media3's DashMediaSource.XsDateTimeParser (merged kind).
package timing;

public class TimingParser {
    public final int kind;

    public TimingParser(int kind) {
        this.kind = kind;
    }
}
