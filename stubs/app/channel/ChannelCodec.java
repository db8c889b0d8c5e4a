// Stand-in for io.flutter.plugin.common.JSONMethodCodec (obfuscated name; flutter/platform, flutter/scribe, flutter/textinput and flutter/localization use it).
package app.channel;

import io.flutter.plugin.common.MethodCall;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ChannelCodec {
    public static final ChannelCodec INSTANCE = new ChannelCodec();

    /** decodeMethodCall: the arguments as org.json values, JSON null as null. */
    public MethodCall decodeMethodCall(MethodCall call) {
        Object arguments = JSONObject.wrap(call.arguments);
        return new MethodCall(call.method, arguments == JSONObject.NULL ? null : arguments);
    }

    /** A value as it crosses to Dart (JSONUtil.wrap, then read back): maps, lists, strings, numbers, booleans, null. */
    public Object encode(Object value) {
        Object json = JSONObject.wrap(value);
        if (json instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, encode(((JSONObject) json).opt(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(encode(((JSONArray) json).opt(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
