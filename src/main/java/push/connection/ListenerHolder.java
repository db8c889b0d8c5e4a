package push.connection;

import app.push.handler.PacketHandler;

/**
 * Holds a registered packet listener.
 */
public final class ListenerHolder {

    /**
     * Assigned by addPacketListener to the same object that is used as this holder's map key.
     */
    public PacketHandler listener;

}
