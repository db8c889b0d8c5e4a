// Stand-in for the mPaaS RPC HttpUrlResponse (obfuscated name).
package app.http;

public class RpcResponse {
    public final HttpUrlHeader headers;
    public final int code;
    public final String message;
    public final byte[] data;

    public RpcResponse(HttpUrlHeader headers, int code, String message, byte[] data) {
        this.headers = headers;
        this.code = code;
        this.message = message;
        this.data = data;
    }
}
