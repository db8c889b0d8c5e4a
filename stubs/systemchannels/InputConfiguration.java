// Stand-in for a class of the Flutter engine / plugins (renamed here InputConfiguration).
package systemchannels;

public class InputConfiguration {
    public InputType inputType;
    public Autofill autofill;

    public static class InputType {
        public InputActionType type;
    }

    public static class Autofill {
        public Object uniqueIdentifier;
    }

    public static InputConfiguration fromJson(org.json.JSONObject json) throws org.json.JSONException, NoSuchFieldException {
        throw new UnsupportedOperationException();
    }
}
