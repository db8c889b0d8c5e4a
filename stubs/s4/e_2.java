// Stand-in for the mPaaS RPC exception (com.alipay.mobile.common.rpc.RpcException; obfuscated name).
package s4;

public class e_2 extends RuntimeException {
    public final int code;

    public e_2(int code, String message) {
        super(message);
        this.code = code;
    }
}
