/*
 * IntervalStatsTimer subclass whose overrides all do nothing, so it records no samples and never
 * logs, and close() never throws even without start(); INSTANCE is a shared ready-made copy.
 */
package app.common;

/** Disabled frame timer. */
public final class NoOpFrameTimer extends IntervalStatsTimer {
  public static final NoOpFrameTimer INSTANCE = new NoOpFrameTimer("unusedTag");

  public NoOpFrameTimer(String tag) {
    super(tag);
  }

  @Override
  public final void start() {}

  @Override
  public final void recordSample(long sampleUs) {}

  @Override
  public final void recordElapsed(long startUs) {}

  @Override
  public final void close() {}
}
