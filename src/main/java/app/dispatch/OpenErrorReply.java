package app.dispatch;

import V9.r_2;

import app.notification.ChannelBinding;
import app.notification.LocalNotificationManager;

/**
 * Main-thread error reply of a local-notification-open call (kind 9): the given code and details
 * while the channel is current, "stale_engine" once it has been replaced.
 */
public final class OpenErrorReply implements Runnable {
    public final ChannelBinding channel;
    public final r_2 result;
    public final String code;
    public final String details;
    public final int kind;

    public OpenErrorReply(ChannelBinding channel, r_2 result, String code, String details, int kind) {
        this.channel = channel;
        this.result = result;
        this.code = code;
        this.details = details;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (LocalNotificationManager.isCurrentSession(channel)) {
            result.error(code, details, null);
        } else {
            result.error("stale_engine", "Local notification open channel is stale", null);
        }
    }
}
