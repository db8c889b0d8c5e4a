/*
 * Runnable that fires one session-checked callback for a local notification event on a
 * ChannelBinding's channel. mode 0 sends the opened callback, and every other mode value sends the
 * dismissed one. Both paths first ask LocalNotificationManager.isCurrentSession whether the
 * binding is still current, and do nothing if it is not.
 */
package app.notification;

import android.util.Log;

public final class CallbackRunnable implements Runnable {
    public final ChannelBinding binding;
    public final int mode;

    public CallbackRunnable(ChannelBinding channelBinding, int mode) {
        this.mode = mode;
        this.binding = channelBinding;
    }

    @Override
    public final void run() {
        // Only 0 is singled out, so a mode of 1, 2 or -1 all take the dismissal path.
        switch (this.mode) {
            case 0: {
                LocalNotificationManager manager = LocalNotificationManager.INSTANCE;
                if (LocalNotificationManager.isCurrentSession(this.binding)) {
                    try {
                        this.binding.channel.a("onOpenedAvailable", null, null);
                        return;
                    } catch (Throwable th) {
                        Log.w("QlLocalNotificationOpen", "local notification open callback failed", th);
                        return;
                    }
                }
                return;
            }
            default: {
                LocalNotificationManager manager = LocalNotificationManager.INSTANCE;
                if (LocalNotificationManager.isCurrentSession(this.binding)) {
                    try {
                        this.binding.channel.a("onDismissedAvailable", null, null);
                        return;
                    } catch (Throwable th) {
                        Log.w("QlLocalNotificationOpen", "local notification dismiss callback failed", th);
                        return;
                    }
                }
                return;
            }
        }
    }
}
