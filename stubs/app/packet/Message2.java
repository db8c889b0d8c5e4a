// Stand-in for the mPaaS push SDK's packet (decompiled as app.packet.Message2; same thing as PushPacket, note G §3).
package app.packet;

public class Message2 extends PushPacket {
    public int status;
    public int id;
    public String body;

    public final void setBody(String body) {
        setPayload(body);
        this.body = this.payload;
    }

    public final void setData(String data) {
        setBody(data);
    }
}
