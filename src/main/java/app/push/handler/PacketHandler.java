package app.push.handler;

import app.packet.Message2;

/**
 * Each shown implementation checks the packet type itself and ignores packets of other types.
 */
public interface PacketHandler {

    void handle(Message2 epacket);
}
