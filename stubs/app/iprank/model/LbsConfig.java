// Stand-in for the Alipay LBS config (descriptive name app.iprank.model.LbsConfig).
package app.iprank.model;

public class LbsConfig {
    private static LbsConfig instance;
    public long lbsId;

    /** The process's LBS config. */
    public static synchronized LbsConfig getInstance(android.content.Context context) {
        if (instance == null) {
            instance = new LbsConfig();
        }
        return instance;
    }

    public long getLbsId() {
        return lbsId;
    }
}
