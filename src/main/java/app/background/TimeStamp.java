/*
 * Pairs an int value with the wall-clock milliseconds at construction.
 */
package app.background;

public final class TimeStamp {

    public final long createdAt;
    public final int value;

    public TimeStamp(int value) {
        this.createdAt = System.currentTimeMillis();
        this.value = value;
    }
}
