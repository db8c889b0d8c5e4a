/*
 * Static one-call wrappers around Android platform APIs: an application-info flags value,
 * ImageReader.Builder and SurfaceControl.Builder settings, turning off auto handwriting on a View,
 * typed Parcelable extras from an Intent, and a blocking SyncFence wait. Several of these
 * overloads exist only on newer API levels, so callers must gate them on Build.VERSION.SDK_INT, as
 * PushComponentManager does before calling noOp.
 */
package app.startup;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.SyncFence;
import android.media.ImageReader;
import android.view.SurfaceControl;
import android.view.View;

import com.alipay.pushsdk.data.MPPushMsg;

public abstract class ApiCompat {
    public static PackageManager.ApplicationInfoFlags metaDataFlags() {
        return PackageManager.ApplicationInfoFlags.of(128L);
    }

    /**
     * Has no effect; PushComponentManager calls it once per component inside its API 33 branch.
     */
    public static void noOp() {
    }

    public static void noOpLegacy() {
    }

    public static ImageReader.Builder newImageReaderBuilder(int width, int height) {
        return new ImageReader.Builder(width, height);
    }

    /**
     * setUsage sets the builder's usage value as given rather than adding bits to an earlier one.
     */
    public static void setProtectedUsage(ImageReader.Builder builder) {
        builder.setUsage(256L); // HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE
    }

    public static void setMaxImagesFour(ImageReader.Builder builder) {
        builder.setMaxImages(4);
    }

    public static void showSurface(SurfaceControl.Builder builder) {
        builder.setHidden(false);
    }

    public static void useHeifFormat(ImageReader.Builder builder) {
        builder.setImageFormat(34); // ImageFormat.PRIVATE
    }

    public static void setMaxImagesSeven(ImageReader.Builder builder) {
        builder.setMaxImages(7);
    }

    public static void disableAutoHandwriting(View view) {
        view.setAutoHandwritingEnabled(false);
    }

    /**
     * Returns null when the intent carries no such extra.
     */
    public static Object getChosenComponent(Intent intent) {
        return intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName.class);
    }

    public static Object getPushMessage(Intent intent) {
        return intent.getParcelableExtra("mp_push_msg", MPPushMsg.class);
    }

    public static void awaitFence(SyncFence syncFence) {
        syncFence.awaitForever();
    }
}
