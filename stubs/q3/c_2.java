// Stand-in for fastjson's DefaultJSONParser (obfuscated name): e the lexer, w parseArray into a collection; built on org.json.
package q3;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Collection;

public class c_2 {
    public final f_2 e = new f_2();
    private final Object value;

    public c_2(String text, l_2 config, int features) {
        Object v;
        try {
            v = text.trim().isEmpty() ? null : new JSONTokener(text).nextValue();
        } catch (JSONException ex) {
            v = ex;
        }
        value = v;
        e.a = v == null ? 20 : v == JSONObject.NULL ? 8 : v instanceof JSONArray ? 14 : v instanceof JSONObject ? 12 : 4;
    }

    /**
     * Throws IllegalStateException on a non-array, where fastjson throws its JSONException.
     */
    public void w(Collection<Object> out, Object fieldName) {
        if (!(value instanceof JSONArray)) {
            throw new IllegalStateException("syntax error, expect [");
        }
        try {
            out.addAll((o3.b_2) o3.a_2.wrap(value));
        } catch (JSONException ex) {
            throw new IllegalStateException(ex);
        }
        e.a = 20;
    }

    public void o() {
    }

    public void close() {
        if (e.a != 20) {
            throw new IllegalStateException("not close json text");
        }
    }
}
