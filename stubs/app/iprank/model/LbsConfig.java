// Stand-in for the Alipay LBS config (descriptive name app.iprank.model.LbsConfig).
package app.iprank.model;

public class LbsConfig {
    public long lbsId;

    public long getLbsId() {
        return lbsId;
    }
}
