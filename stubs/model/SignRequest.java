// Stand-in for the mPaaS signing request model.
package model;

public class SignRequest {
    public String appKey;
    public String antGuardAuthCode;
    public int signType;
    public String content;
    public String appSecret;
    public String securityGuardAuthCode;
}
