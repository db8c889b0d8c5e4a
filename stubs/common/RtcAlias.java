// Stand-in for the Alipay RPC codec registry (obfuscated name).
package common;

public final class RtcAlias {
    private static final app.codec.FeatureChecker WIRE = new app.codec.FeatureChecker();
    private static final app.codec.MessageRecordStore GOOGLE = new app.codec.MessageRecordStore("");

    /** initialize: both codecs are created with the class. */
    public static void initialize() {
    }

    public static app.codec.FeatureChecker wireCodec() {
        return WIRE;
    }

    public static app.codec.MessageRecordStore googleCodec() {
        return GOOGLE;
    }
}
