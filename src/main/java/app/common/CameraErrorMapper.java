/*
 * Translates an integer camera error code into a CameraErrorResult and separately tests a raw code
 * for recoverability; both methods are static and keep no state.
 */
package app.common;

import app.util.CameraErrorFormatter;
import push.bridge.CameraErrorResult;

/** Maps camera error codes to error results. */
public abstract class CameraErrorMapper {
  /**
   * Several inputs share one result: for example 0, 5, 7, 8, 11, 12 and 13 all give result 6,
   * while 1 and 6 both give 2.
   */
  public static CameraErrorResult mapCameraError(int cameraError) {
    switch (cameraError) {
      case 0:
      case 5:
      case 7:
      case 8:
      case 11:
      case 12:
      case 13:
        return new CameraErrorResult(6);
      case 1:
      case 6:
        return new CameraErrorResult(2);
      case 2:
        return new CameraErrorResult(1);
      case 3:
        return new CameraErrorResult(5);
      case 4:
        return new CameraErrorResult(3);
      case 9:
        return new CameraErrorResult(4);
      case 10:
        return new CameraErrorResult(7);
      // Any code outside 0 to 13 throws instead of returning a fallback result.
      default:
        throw new IllegalArgumentException("Unexpected CameraError: " + CameraErrorFormatter.describe(cameraError));
    }
  }

  /**
   * Returns true only for 1, 2, 4 and 6; every other value, including negatives, gives false.
   */
  public static boolean isRecoverableError(int i) {
    if (i == 6
        || i == 1
        || i == 2
        || i == 4) {
      return true;
    }
    return false;
  }
}
