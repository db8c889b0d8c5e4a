/*
 * Two preview visibilities, each holding a lowerCamel string returned by getWireValue; for
 * example, PUBLIC_PREVIEW gives "publicPreview".
 */
package app.notification;

public enum PreviewVisibility {
    PRIVATE_PREVIEW("privatePreview"),
    PUBLIC_PREVIEW("publicPreview");

    private final String wireValue;

    private PreviewVisibility(String str) {
        this.wireValue = str;
    }

    public final String getWireValue() {
        return this.wireValue;
    }
}
