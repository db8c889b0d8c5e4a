/*
 * Robolectric tests of PushMessage.parse. They feed it the outer JSON, with key k and the
 * stringified bData, and check the fields it derives: category, diagnosisFlag and the integer
 * action. They also check that a missing key yields null.
 */
package app.push3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PushMessageParseTest {
    @Test
    public void silentDiagnosisTaskIsCategoryTwo() throws Exception {
        // The message is silent and its params carry the diagnosis template code, which together
        // give category "2" and diagnosisFlag "1". The action string "0" is parsed to the integer
        // 0.
        JSONObject data = new JSONObject().put("title", "t").put("content", "c").put("silent", true).put("action", "0")
                .put("params", new JSONObject().put("templateCode", "MANALISYS_DIAGNOSIS_TASK").toString());
        PushMessage msg = PushMessage.parse(new JSONObject().put("k", "key1").put("bData", data.toString()).toString());
        assertEquals("key1", msg.key);
        assertEquals("c", msg.content);
        assertEquals("2", msg.category);
        assertEquals("1", msg.diagnosisFlag);
        assertEquals(0, msg.action);
    }

    @Test
    public void visibleMessageIsCategoryZeroAndMissingKeyIsDropped() throws Exception {
        // A message that is not silent and has no params gets category "0" and diagnosisFlag "0".
        JSONObject data = new JSONObject().put("title", "t").put("content", "c").put("action", "1");
        PushMessage msg = PushMessage.parse(new JSONObject().put("k", "k2").put("bData", data.toString()).toString());
        assertEquals("0", msg.category);
        assertEquals("0", msg.diagnosisFlag);
        assertEquals(1, msg.action);
        // Without k, parse returns null instead of a message.
        assertNull(PushMessage.parse(new JSONObject().put("bData", data.toString()).toString()));
    }
}
