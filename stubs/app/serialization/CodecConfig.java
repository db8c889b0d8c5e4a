// Stand-in for a class of Google Tink (renamed here CodecConfig).
package app.serialization;

public class CodecConfig {
    public Object typeUrl;
    public Object value;
    public Object keyTemplate;
    public Object idRequirement;
}
