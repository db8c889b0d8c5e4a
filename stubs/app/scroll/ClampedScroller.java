// Stand-in for a class of AndroidX (renamed here ClampedScroller).
package app.scroll;

public class ClampedScroller {
    public long startTime;
    public long stopTime;
    public long deltaTime;
    public long rampDownDuration;
    public float stopValue;
    public float targetVelocity;

    public float valueAt(long time) {
        throw new UnsupportedOperationException();
    }
}
