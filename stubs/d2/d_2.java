// Stand-in for Media3's Subtitle (obfuscated name): d next event index, j event time, w event count, s cues.
package d2;

public interface d_2 {
    int d(long timeUs);

    long j(int index);

    int w();

    java.util.List<Object> s(long timeUs);
}
