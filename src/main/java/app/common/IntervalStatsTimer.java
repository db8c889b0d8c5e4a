/*
 * Keeps a running count, minimum and maximum of microsecond samples. It calls FrameLogger.log on
 * every 50th sample and clears all statistics after 500 samples or after a gap of at least a
 * second. start() stamps a begin time and close() turns the time since then into a sample, so
 * start() must come first.
 */
package app.common;

import android.os.SystemClock;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Locale;

/** Timer that records interval statistics. */
public class IntervalStatsTimer implements Closeable {
  public static final HashMap map = new HashMap();
  public long lastTime;
  public int count;
  /**
   * Minimum and maximum begin at the opposite int extremes so the first sample replaces both.
   */
  public long maxValue = -2147483648;
  public long minValue = 2147483647;
  public long startTime;

  public IntervalStatsTimer(String tag) {}

  public void start() {
    this.startTime = SystemClock.elapsedRealtimeNanos() / 1000;
  }

  public void close() {
    // A startTime of 0 means start() was not called, or a reset in recordSample has cleared it
    // since.
    if (this.startTime != 0) {
      recordElapsed(this.startTime);
    } else {
      throw new IllegalStateException("Did you forget to call start()?");
    }
  }

  public void recordSample(long sample) {
    long currentTime = SystemClock.elapsedRealtimeNanos() / 1000;
    // Statistics restart after a gap of one second or more.
    if (this.lastTime == 0 || currentTime - this.lastTime < 1000000) {
      this.lastTime = currentTime;
    } else {
      this.count = 0;
      this.startTime = 0L;
      this.minValue = 2147483647L;
      this.maxValue = -2147483648L;
      this.lastTime = currentTime;
    }
    this.count++;
    this.minValue = Math.min(this.minValue, sample);
    this.maxValue = Math.max(this.maxValue, sample);
    if (this.count % 50 == 0) {
      Locale locale = Locale.US;
      FrameLogger.log();
    }
    if (this.count % 500 == 0) {
      this.count = 0;
      this.startTime = 0L;
      this.minValue = 2147483647L;
      this.maxValue = -2147483648L;
    }
  }

  public void recordElapsed(long startTime) {
    recordSample((SystemClock.elapsedRealtimeNanos() / 1000) - startTime);
  }
}
