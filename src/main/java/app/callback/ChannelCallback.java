package app.callback;

import androidx.annotation.NonNull;

import session.Session;

import channel.ChannelSpec;

import android.content.Context;

/**
 * Callbacks that receive a {@link ChannelSpec} and a {@link Session}.
 */
public interface ChannelCallback {

    /**
     * @param context The context.
     * @param channelSpec The channel spec.
     * @param session The session.
     */
    void onConnect(
            @NonNull Context context,
            @NonNull ChannelSpec channelSpec,
            @NonNull Session session);

    /**
     * @param session The session.
     */
    void onDisconnect(@NonNull Session session);
}
