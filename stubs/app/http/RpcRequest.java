// Stand-in for the mPaaS RPC HttpUrlRequest (obfuscated name).
package app.http;

public class RpcRequest {
    public final String url;
    public final java.util.ArrayList headers = new java.util.ArrayList();
    public final java.util.Map<String, String> params = new java.util.HashMap<>();
    public byte[] rawRequestData;
    public volatile boolean canceled;
    public String cancelMessage;
    public boolean allowRetry = true;
    public String method;
    public Object extra;
    public boolean grayEnabled;
    public boolean isLocal;
    public org.apache.http.HttpRequest httpRequest;

    public RpcRequest(String url) {
        this.url = url;
    }

    public String getParam(String key) {
        return params.get(key);
    }
}
