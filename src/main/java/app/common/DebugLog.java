/*
 * Logs debug and error messages under a tag prefixed with TRuntime., writing only when the
 * platform reports that level as loggable for that tag.
 */
package app.common;

import android.os.Build;
import android.util.Log;

/** Debug and error logging. */
public abstract class DebugLog {

  public static void debug(Object arg0, String tag, String format) {
    tag = tagFor(tag);
    if (Log.isLoggable(tag, Log.DEBUG)) {
      Log.d(tag, String.format(format, arg0));
    }
  }

  public static void error(String tag, String message, Exception ex) {
    tag = tagFor(tag);
    if (Log.isLoggable(tag, Log.ERROR)) {
      Log.e(tag, message, ex);
    }
  }

  public static String tagFor(String tag) {
    final String loggingTag;

    // Example below API 26: tag CameraControllerImpl becomes a 29-character tag and is cut to its
    // first 23 characters.
    if (Build.VERSION.SDK_INT < 26) {
      loggingTag = "TRuntime.".concat(tag);

      // Older platforms limit tags to 23 characters.
      if (loggingTag.length() > 23) {
        return loggingTag.substring(0, 23);
      }
      return loggingTag;
    } else {
      return "TRuntime.".concat(tag);
    }
  }
}
