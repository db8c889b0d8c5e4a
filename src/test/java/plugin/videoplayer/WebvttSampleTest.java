/*
 * Builds a WebVTT sample out of boxes in memory and checks what CallbackAdapter.parseWebvttSample
 * reports. The sample holds a cue box with settings and a payload, then an empty box of another
 * type, then an empty cue box. Each cue box becomes one caption line, and the other box gives
 * none.
 */
package plugin.videoplayer;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WebvttSampleTest {
    /** A box: its size (with the 8-byte header), its type, then its body. */
    private static void box(DataOutputStream out, String type, byte[] body) throws Exception {
        // The size counts the 4-byte length and the 4-byte type, so an empty body writes 8.
        out.writeInt(8 + body.length);
        // writeBytes keeps the low byte of each char, which is exact for these ASCII type names.
        out.writeBytes(type);
        out.write(body);
    }

    @Test
    public void eachCueBoxGivesOneCueWithItsTrimmedPayloadOthersAreSkipped() throws Exception {
        ByteArrayOutputStream cue = new ByteArrayOutputStream();
        // The cue's settings and payload are themselves boxes nested in the vttc body.
        box(new DataOutputStream(cue), "sttg", "align:start".getBytes(StandardCharsets.UTF_8));
        box(new DataOutputStream(cue), "payl", "  See you\n".getBytes(StandardCharsets.UTF_8));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        box(out, "vttc", cue.toByteArray());
        // This vtte box yields no cue, so three boxes give two cues.
        box(out, "vtte", new byte[0]);
        box(out, "vttc", new byte[0]);
        byte[] sample = bytes.toByteArray();
        Object[] cues = new Object[1];
        // The consumer receives one CueResult, and the array captures it for the checks below.
        new CallbackAdapter(21).parseWebvttSample(sample, 0, sample.length, null, value -> cues[0] = value);
        java.util.List parsed = ((subtitle.CueResult) cues[0]).cues;
        assertEquals(2, parsed.size());
        // The leading spaces and the trailing newline of the payload are trimmed.
        assertEquals("See you", ((text.CaptionLine) parsed.get(0)).text.toString());
        // A cue box without a payload gives an empty line.
        assertEquals("", ((text.CaptionLine) parsed.get(1)).text.toString());
    }
}
