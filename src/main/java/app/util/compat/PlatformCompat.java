/*
 * Gathers static pass-throughs to Android platform builders and factories: insets setters on
 * WindowInsets.Builder, the notification delegate on NotificationManager, ImageReader and
 * ImageWriter creation, and two AudioAttributes.Builder options. Each method makes exactly one
 * platform call and holds no state.
 */
package app.util.compat;

import android.app.NotificationManager;
import android.graphics.Insets;
import android.media.AudioAttributes;
import android.media.ImageReader;
import android.media.ImageWriter;
import android.view.Surface;
import android.view.WindowInsets;

public abstract class PlatformCompat {

	public static WindowInsets.Builder createWindowInsetsBuilder() {
		return new WindowInsets.Builder();
	}

	public static WindowInsets.Builder createWindowInsetsBuilderFrom(WindowInsets insets) {
		return new WindowInsets.Builder(insets);
	}

	public static void applySystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
		builder.setSystemWindowInsets(insets);
	}

	public static void applySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
		builder.setSystemGestureInsets(insets);
	}

	public static void applyMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
		builder.setMandatorySystemGestureInsets(insets);
	}

	public static void applyTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
		builder.setTappableElementInsets(insets);
	}

	public static void applyStableInsets(WindowInsets.Builder builder, Insets insets) {
		builder.setStableInsets(insets);
	}

	/**
	 * Passing null removes any delegate package previously allowed to post notifications for this
	 * app.
	 */
	public static void clearNotificationDelegate(NotificationManager manager) {
		manager.setNotificationDelegate(null);
	}

	/**
	 * Names the Google Play services package as the app's notification delegate.
	 */
	public static void setNotificationDelegateGms(NotificationManager manager) {
		manager.setNotificationDelegate("com.google.android.gms");
	}

	public static ImageReader createImageReader(int width, int height) {
		// Only width and height vary; the format, maximum image count and usage flags are fixed
		// for every reader.
		return ImageReader.newInstance(width, height, 1, 3, 768L);
	}

	public static ImageWriter createImageWriter(int format, Surface surface) {
		// Allows at most one image to be dequeued from the writer at a time.
		return ImageWriter.newInstance(surface, 1, format);
	}

	public static void setHapticChannelsMuted(AudioAttributes.Builder builder) {
		builder.setHapticChannelsMuted(true);
	}

	public static void setAllowedCapturePolicy(AudioAttributes.Builder builder) {
		// Lets any app capture the audio played with these attributes.
		builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL);
	}
}
