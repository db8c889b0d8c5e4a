// Stand-in for the mPaaS signing result model.
package model;

public class SignResult {
    public String sign;
    public int signType;
    public boolean success;
    public String errorCode;

    public SignResult() {
    }

    public SignResult(int signType) {
        this.signType = signType;
    }

    public static SignResult failure() {
        SignResult result = new SignResult();
        result.success = false;
        return result;
    }
}
