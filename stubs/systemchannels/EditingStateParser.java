// Stand-in for Flutter's TextInputChannel.TextEditState.fromJson (renamed here EditingStateParser): the state is text, selection and composing range.
package systemchannels;

public class EditingStateParser {
    public static Object fromJson(org.json.JSONObject json) throws org.json.JSONException {
        return new Object[] {json.getString("text"), json.getInt("selectionBase"), json.getInt("selectionExtent"),
                json.optInt("composingBase", -1), json.optInt("composingExtent", -1)};
    }
}
