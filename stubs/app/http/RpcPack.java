// Stand-in for the mPaaS transport HttpWorker (obfuscated name RpcPack): the base of RpcHttpWorker.
package app.http;

import app.config.RequestConfig;

import java.net.MalformedURLException;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.message.BasicHttpRequest;
import org.apache.http.protocol.HttpContext;

public abstract class RpcPack {
    public final HttpManager httpManager;
    public final RpcRequest request;
    public final RequestConfig requestConfig = new RequestConfig();
    public HttpResponse response;
    public Object tag;
    public String traceInfo;

    public RpcPack(HttpManager httpManager, RpcRequest request) {
        this.httpManager = httpManager;
        this.request = request;
    }

    /** Sending is the mPaaS transport's (HttpManager) work, not modelled here. */
    public HttpResponse execute(HttpHost host, HttpRequest request, HttpContext context) {
        throw new UnsupportedOperationException("the mPaaS transport sends the request");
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
        this.traceInfo = traceInfo;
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
