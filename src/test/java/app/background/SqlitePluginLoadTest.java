package app.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import V9.r_2;
import io.flutter.plugin.common.MethodCall;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SqlitePluginLoadTest {
    @Test
    public void anyMethodLoadsSqlite3OrReportsTheLinkError() {
        List<String> replies = new ArrayList<>();
        new SqlitePlugin().onMethodCall(new MethodCall("open", null), new r_2() {
            public void success(Object r) { replies.add("success:" + r); }
            public void error(String code, String msg, Object details) { replies.add("error:" + code); }
            public void notImplemented() { replies.add("notImplemented"); }
        });
        assertEquals(1, replies.size());
        String reply = replies.get(0);
        assertTrue(reply, reply.equals("success:null") || (reply.startsWith("error:java.lang.UnsatisfiedLinkError") && reply.contains("sqlite3")));
    }
}
