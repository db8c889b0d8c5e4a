/*
 * Base for push packets: it keeps header flags and a string payload, tracks the payload's UTF-8
 * byte length, and serializes header plus payload into one byte array. encode reads the fields
 * through a PushPacket cast. It relies on the subclass's getHeaderLength to size the buffer and
 * decide how many header bytes are copied.
 */
package app.packet;

import com.alipay.pushsdk.util.log.LogUtil;

import java.io.UnsupportedEncodingException;

public abstract class PacketHeader {

    public int version;
    public int type;
    public int retryFlag;
    public int ackFlag;
    public int compressedFlag;
    public int secureFlag;
    public int sequence;
    public int payloadLength;
    public String payload;

    public abstract int getHeaderLength();

    public final void setPayload(String payload)
    {
        this.payload = payload;
        try
        {
            // Null and empty both become an empty payload of length 0, so a payload set here is
            // never null.
            if ((payload == null) || (payload.equals("")))
            {
                this.payload = "";
                this.payloadLength = 0;
                return;
            }

            // The length counts UTF-8 bytes, not characters: "é" gives 2.
            this.payloadLength = this.payload.toString().getBytes("utf8").length;
        }
        catch (UnsupportedEncodingException e)
        {
            LogUtil.e(e);
        }
    }

    public final byte[] encode()
            throws UnsupportedEncodingException
    {
        byte[] buffer = new byte[getHeaderLength() + this.payloadLength];
        PacketHeader header = (PushPacket) this;
        String tag = PushPacket.TAG;
        int type = header.type;
        // Type 3 carries a 2-byte header; all others carry 14 bytes with the payload length.
        byte[] headerBytes = new byte[type == 3 ? 2 : 14];
        // ORs 0x40 onto the type; for example, type 5 becomes 0x45.
        headerBytes[0] = (byte) (type | 0x40);
        // The flags take bits 7, 6, 5 and 4, so each must be 0 or 1 to stay within its own bit.
        headerBytes[1] = (byte) (header.ackFlag << 7 | header.compressedFlag << 6 | header.secureFlag << 5 | header.sequence << 4);
        LogUtil.d(tag, "getHdrbufforWrite() the 1st buffer:" + (int) headerBytes[0]);
        LogUtil.d(tag, "getHdrbufforWrite() the 2nd buffer:" + (int) headerBytes[1]);
        if (header.type != 3)
        {
            int length = header.payloadLength;
            byte[] lengthBytes = new byte[4];
            // Big-endian payload length.
            for (int i = 0; i < 4; i++)
            {
                // Shifts by 24, 16, 8 and 0, so a length of 300 becomes 00 00 01 2C.
                lengthBytes[i] = (byte) (length >> 24 - i * 8);
            }
            System.arraycopy(lengthBytes, 0, headerBytes, 2, 4);
            // Bytes 6 to 13 of the 14-byte header are zero.
            System.arraycopy(new byte[8], 0, headerBytes, 6, 8);
            LogUtil.d(tag, "getHdrbufforWrite() all len=6");
        }
        // getHeaderLength must not exceed the 2 or 14 bytes built above, or arraycopy throws.
        System.arraycopy(headerBytes, 0, buffer, 0, getHeaderLength());
        // Payload bytes follow the header; payloadLength must still match the payload's UTF-8
        // length, as setPayload keeps it.
        System.arraycopy(this.payload.getBytes("utf8"), 0, buffer, getHeaderLength(), this.payloadLength);
        return buffer;
    }
}
