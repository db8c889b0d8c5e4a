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
    @Test
    public void cueTextLosesItsTags() throws Exception {
        byte[] payload = "<v Ada><b>See</b> you &amp; <i>bye</i>".getBytes(StandardCharsets.UTF_8);
        byte[] settings = "align:start".getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(8 + 8 + settings.length + 8 + payload.length);
        out.writeBytes("vttc");
        out.writeInt(8 + settings.length);
        out.writeBytes("sttg");
        out.write(settings);
        out.writeInt(8 + payload.length);
        out.writeBytes("payl");
        out.write(payload);
        byte[] sample = bytes.toByteArray();
        Object[] cues = new Object[1];
        new CallbackAdapter(21).parseWebvttSample(sample, 0, sample.length, null, value -> cues[0] = value);
        text.CaptionLine cue = (text.CaptionLine) ((subtitle.CueResult) cues[0]).cues.get(0);
        assertEquals("See you & bye", cue.text.toString());
    }
}
