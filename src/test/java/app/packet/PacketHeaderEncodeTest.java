/*
 * Checks the exact bytes Message2.encode produces for a message packet and for a heartbeat packet.
 */
package app.packet;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PacketHeaderEncodeTest {
    @Test
    public void messagePacketCarriesBigEndianUtf8Length() throws Exception {
        Message2 packet = new Message2();
        packet.type = 4;
        packet.ackFlag = 1;
        // This one-character body takes two bytes in UTF-8, so a length counted in chars and one
        // counted in bytes would differ. The expected bytes pin which of the two encode writes.
        packet.setBody("é");
        byte[] expected = {0x44, (byte) 0x80, 0, 0, 0, 2, 0, 0, 0, 0, 0, 0, 0, 0, (byte) 0xC3, (byte) 0xA9};
        assertArrayEquals(expected, packet.encode());
    }

    @Test
    public void heartbeatHasTwoByteHeader() throws Exception {
        Message2 packet = new Message2();
        packet.type = 3;
        packet.setBody("");
        // An empty heartbeat encodes to just two bytes.
        assertArrayEquals(new byte[] {0x43, 0}, packet.encode());
    }
}
