// Stand-in for the mPaaS transport HttpWorker (obfuscated name RpcPack): the base of RpcHttpWorker.
package app.http;

import app.config.RequestConfig;

import java.net.MalformedURLException;
import java.util.Arrays;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicHttpRequest;
import org.apache.http.protocol.HttpContext;

public abstract class RpcPack {
    public final RpcRequest request;
    public final RequestConfig requestConfig = new RequestConfig();
    public HttpResponse response;
    public Object tag;

    public RpcPack(HttpManager httpManager, RpcRequest request) {
        this.request = request;
    }

    /**
     * Hands the request on to the project's HttpRpcWorker, posting to the gateway the setting
     * "rpc.gateway" (a system property) names, else to the request's own URL, with the request's
     * headers and those set on httpRequest (the RPC protocol headers). Failures leave as the
     * worker's HttpException.
     */
    public HttpResponse execute(HttpHost host, HttpRequest httpRequest, HttpContext context) {
        RpcRequest sent = new RpcRequest(System.getProperty("rpc.gateway", request.url));
        sent.rawRequestData = request.rawRequestData;
        sent.params.putAll(request.params);
        sent.headers.addAll(request.headers);
        if (httpRequest != null) sent.headers.addAll(Arrays.asList(httpRequest.getAllHeaders()));
        app.rpc.HttpRpcWorker worker = new app.rpc.HttpRpcWorker();
        worker.request = sent;
        worker.operationType = getOperationType();
        try {
            RpcResponse reply = (RpcResponse) worker.call();
            response = new BasicHttpResponse(HttpVersion.HTTP_1_1, reply.code, reply.message);
            if (reply.headers != null) {
                reply.headers.headers.forEach((name, values) -> values.forEach(value -> response.addHeader(name, value)));
            }
            response.setEntity(new ByteArrayEntity(reply.data));
            return response;
        } catch (Exception e) {
            throw RpcPack.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Builds the request line from the RpcRequest. */
    public boolean prepareRequest() throws MalformedURLException {
        new java.net.URL(request.url);
        request.httpRequest = new BasicHttpRequest(request.method == null ? "POST" : request.method, request.url);
        return true;
    }

    public boolean isUseSelfEncrypt() {
        return false;
    }

    public void getTraceInfo() {
    }

    public void setTraceInfo(String traceInfo) {
    }

    public void processResponse(RpcRequest request, HttpResponse httpResponse) {
    }

    public void addRpcProtocolHeaders() {
    }

    public void putSubCommonMonitor() {
    }

    public void specialRpcGoSpdy() {
    }

    /** An RPC carries its operation type as a request parameter. */
    public boolean isRpc() {
        return getOperationType() != null;
    }

    public String getOperationType() {
        return request.getParam("operationType");
    }

    public HttpRequest getHttpRequest() {
        return request.httpRequest;
    }

    public Header getContentTypeHeader() {
        return getHttpRequest().getFirstHeader("Content-Type");
    }
}
