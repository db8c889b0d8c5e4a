/*
 * Pins EnvelopeDraft's binary record layout by comparing its output with the same records written
 * by hand through a DataOutputStream.
 */
package app.codec;

import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppAEnvelopeSerializerTest {
    @Test
    public void recordsCarryLengthPrefixedCharsAndTypeMarkers() throws Exception {
        EnvelopeDraft envelope = new EnvelopeDraft(16);
        envelope.writeLongAndString(5L, "k");
        envelope.writeLongAndString(null, "");
        envelope.writeStringPair("a", "b");
        envelope.writeStringPair("c", null);

        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(expected);
        // Each string is an int length followed by its chars. A present long gets marker byte 1
        // and then the long; a null gets marker 0. A second string gets marker 2 and then its
        // length and chars. So (5L, "k") takes 4 + 2 + 1 + 8 = 15 bytes.
        out.writeInt(1); out.writeChar('k'); out.writeByte(1); out.writeLong(5L);
        out.writeInt(0); out.writeByte(0);
        out.writeInt(1); out.writeChar('a'); out.writeByte(2); out.writeInt(1); out.writeChar('b');
        out.writeInt(1); out.writeChar('c'); out.writeByte(0);
        assertArrayEquals(expected.toByteArray(), ((ByteArrayOutputStream) envelope.target).toByteArray());
    }
}
