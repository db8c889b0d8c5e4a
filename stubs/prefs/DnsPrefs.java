// Stand-in for merged Flutter engine handlers (renamed here DnsPrefs): 12 the flutter/mousecursor handler, 13 the flutter/scribe handler, 15 an RTSP header holder, 20 the video-event stream helper.
package prefs;

import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import io.flutter.plugin.common.MethodCall;

import plugin.videoplayer.CallbackAdapter;

public class DnsPrefs implements V9.q {
    public final int kind;
    public final Object owner;
    public Object headers;

    public DnsPrefs(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * flag is ignored and no owner is kept.
     */
    public DnsPrefs(int kind, boolean flag) {
        this.kind = kind;
        this.owner = null;
    }

    @Override
    public void onMethodCall(MethodCall call, V9.r_2 result) {
        // The channel's method handler is what its owner holds as target; none bound means no reply.
        Object handler = ((CallbackAdapter) owner).target;
        if (handler == null) {
            return;
        }
        if (kind == 12) {
            if (!"activateSystemCursor".equals(call.method)) {
                result.notImplemented();
                return;
            }
            try {
                ((CallbackAdapter) handler).setCursor((String) call.argument("kind"));
            } catch (Exception e) {
                result.error("error", "Error when setting cursors: " + e.getMessage(), null);
                return;
            }
            result.success(true);
            return;
        }
        View view = (View) handler;
        InputMethodManager imm = view.getContext().getSystemService(InputMethodManager.class);
        switch (call.method) {
            case "Scribe.isFeatureAvailable":
                result.success(Build.VERSION.SDK_INT >= 34 && imm.isStylusHandwritingAvailable());
                return;
            case "Scribe.isStylusHandwritingAvailable":
                if (Build.VERSION.SDK_INT < 34) {
                    result.error("error", "Requires API level 34 or higher.", null);
                    return;
                }
                result.success(imm.isStylusHandwritingAvailable());
                return;
            case "Scribe.startStylusHandwriting":
                if (Build.VERSION.SDK_INT < 33) {
                    result.error("error", "Requires API level 33 or higher.", null);
                    return;
                }
                imm.startStylusHandwriting(view);
                result.success(null);
                return;
            default:
                result.notImplemented();
        }
    }

    /** Kind 20: the queued events' sink becomes the new one, and the queue is flushed into it. */
    public void listen(channel.HmacParams.EventSink sink) {
        app.codec.EnvelopeDraft bindings = (app.codec.EnvelopeDraft) owner;
        bindings.target = new app.bridge.TaggedDelegate(20, sink);
        bindings.flushPending();
    }

    public void cancel() {
        ((app.codec.EnvelopeDraft) owner).target = null;
    }
}
