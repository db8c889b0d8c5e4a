// Stand-in for Flutter's TextInputChannel.Configuration (renamed here InputConfiguration): the input type and the autofill id.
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
        InputConfiguration configuration = new InputConfiguration();
        configuration.inputType = new InputType();
        String name = json.getJSONObject("inputType").getString("name");
        try {
            // e.g. TextInputType.visiblePassword gives VISIBLE_PASSWORD; Flutter maps
            // TextInputType.address to POSTAL_ADDRESS, but here it throws.
            configuration.inputType.type = InputActionType.valueOf(name.substring(name.indexOf('.') + 1).replaceAll("([a-z])([A-Z])", "$1_$2").toUpperCase(java.util.Locale.ROOT));
        } catch (IllegalArgumentException e) {
            throw new NoSuchFieldException("No such TextInputType: " + name);
        }
        if (!json.isNull("autofill")) {
            configuration.autofill = new Autofill();
            configuration.autofill.uniqueIdentifier = json.getJSONObject("autofill").getString("uniqueIdentifier");
        }
        return configuration;
    }
}
