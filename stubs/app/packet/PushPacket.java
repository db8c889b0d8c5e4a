// Stand-in for the mPaaS push SDK's packet class (decompiled as app.packet.PushPacket).
package app.packet;

public class PushPacket extends PacketHeader {
    public static final String TAG = "mpush.PushPacket";

    @Override
    public int getHeaderLength() {
        return type == 3 ? 2 : 14;
    }
}
