// Stand-in for the mPaaS push SDK message extensions holder.
package com.alipay.pushsdk.data;

public class EnvelopeDraft {
    public int revoke;
    public String msgKey;
}
