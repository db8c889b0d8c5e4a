// Stand-in for fastjson's JSON facade (obfuscated name): o parseObject, r toJSONString, c the default parser features; built on org.json.
package o3;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class a_2 {
    public static int c = 989;

    public static e_2 o(String text) {
        if (text == null) {
            return null;
        }
        try {
            return (e_2) wrap(new JSONObject(text));
        } catch (JSONException e) {
            // Malformed text throws IllegalArgumentException here; fastjson throws its own
            // JSONException.
            throw new IllegalArgumentException(e);
        }
    }

    public static Object wrap(Object v) throws JSONException {
        if (v instanceof JSONObject) {
            JSONObject jo = (JSONObject) v;
            e_2 out = new e_2();
            for (Iterator<String> it = jo.keys(); it.hasNext(); ) {
                String k = it.next();
                out.f.put(k, wrap(jo.get(k)));
            }
            return out;
        }
        if (v instanceof JSONArray) {
            JSONArray ja = (JSONArray) v;
            b_2 out = new b_2();
            for (int i = 0; i < ja.length(); i++) {
                out.add(wrap(ja.get(i)));
            }
            return out;
        }
        return v == JSONObject.NULL ? null : v;
    }

    private static Object unwrap(Object v) {
        if (v instanceof e_2) {
            return unwrap(((e_2) v).f);
        }
        if (v instanceof b_2) {
            return unwrap(((b_2) v).f);
        }
        if (v instanceof Map) {
            JSONObject jo = new JSONObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                try {
                    // Null map values stay as JSON null; fastjson omits them by default.
                    jo.put(String.valueOf(e.getKey()), unwrap(e.getValue()));
                } catch (JSONException ex) {
                    throw new IllegalArgumentException(ex);
                }
            }
            return jo;
        }
        if (v instanceof List) {
            JSONArray ja = new JSONArray();
            for (Object o : (List<?>) v) {
                ja.put(unwrap(o));
            }
            return ja;
        }
        return v == null ? JSONObject.NULL : v;
    }

    public static String r(Object value) {
        Object u = unwrap(value);
        // Other objects print via String.valueOf; fastjson serializes beans from getters.
        return u instanceof String ? JSONObject.quote((String) u) : String.valueOf(u);
    }
}
