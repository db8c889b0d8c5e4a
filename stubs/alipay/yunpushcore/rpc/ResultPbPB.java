// Stand-in for the mPaaS RPC result message (alipay.yunpushcore.rpc.ResultPbPB).
package alipay.yunpushcore.rpc;

public class ResultPbPB {
    public Boolean success;
    public String code;
}
