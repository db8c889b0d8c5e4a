// Stand-in for a class of the Flutter engine / plugins (renamed here EditingStateParser).
package systemchannels;

public class EditingStateParser {
    public static Object fromJson(org.json.JSONObject json) throws org.json.JSONException {
        throw new UnsupportedOperationException();
    }
}
