// Stand-in for the mPaaS push SDK payload message (obfuscated name): parses "bData" and serializes it back.
package com.alipay.pushsdk.data;

import org.json.JSONException;
import org.json.JSONObject;

public class a_2 extends MPPushMsg {
    private a_2(MPPushMsg msg) {
        super(msg);
    }

    public static a_2 a(String json) {
        return new a_2(MPPushMsg.create(json, null));
    }

    public String b() {
        JSONObject jo = new JSONObject();
        try {
            JSONObject merged = new JSONObject(params == null || params.isEmpty() ? "{}" : params);
            if (analytics != null && !analytics.isEmpty()) {
                JSONObject an = new JSONObject(analytics);
                for (java.util.Iterator<String> it = an.keys(); it.hasNext(); ) {
                    String k = it.next();
                    merged.put(k, an.get(k));
                }
            }
            jo.put("silent", silent).put("title", title).put("content", content).put("action", action)
                    .put("url", url).put("pushStyle", pushStyle).put("iconUrl", iconUrl).put("imageUrl", imageUrl)
                    .put("customId", customId).put("extensions", extensions).put("params", merged.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return jo.toString();
    }
}
