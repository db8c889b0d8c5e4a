// Stand-in for an obfuscated builder type: Tink's keyset-manager builder fields (also a scan SDK result-properties type).
package app.rtc;

public class RtcRegistry {
    public Object context;
    public Object keysetName;
    public Object prefFileName;
    public Object holder;
}
