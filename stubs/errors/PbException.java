// Stand-in for mPaaS RPC's RpcException (unchecked).
package errors;

public class PbException extends RuntimeException {
    public final int code;

    public PbException(int code, Throwable cause) {
        super(cause);
        this.code = code;
    }
}
