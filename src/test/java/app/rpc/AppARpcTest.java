/*
 * Runs the RPC workers against a local HttpServer. The server exposes two contexts: /gw records
 * the request body and the Retryable2 header and replies with a fixed JSON body, and /down answers
 * 503. HttpRpcWorker is checked for plain posting and for turning error statuses into
 * HttpException. RpcHttpWorker is checked for its protocol headers, for carrying the server's
 * Retryable2 verdict into the next call on the same request, and for sending to the address given
 * in the rpc.gateway system property. Tests need the server from @Before and must stop it in
 * @After.
 */
package app.rpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import app.http.HttpException;
import app.http.RpcRequest;
import app.http.RpcResponse;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpVersion;
import org.apache.http.message.BasicHttpResponse;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppARpcTest {
    private HttpServer server;
    /**
     * These fields are written by the server's handler thread and read by the test thread, hence
     * volatile.
     */
    private volatile String receivedBody;
    private volatile String receivedRetryable;

    @Before
    public void startLoopbackGateway() throws Exception {
        // Port 0 lets the system pick a free port, and binding to loopback keeps the server local.
        // The chosen port is read back in url().
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/gw", exchange -> {
            InputStream in = exchange.getRequestBody();
            // The handler decodes a gzip body when one is marked, so the body assertions hold
            // whether or not the worker compresses its payload.
            if ("gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
                in = new GZIPInputStream(in);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            receivedBody = body.toString("UTF-8");
            // The Retryable2 header value of each request is recorded so the gateway test can
            // check what the worker sent.
            receivedRetryable = exchange.getRequestHeaders().getFirst("Retryable2");
            byte[] reply = "{\"resultStatus\":1000}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.createContext("/down", exchange -> {
            // A length of -1 tells HttpServer that no response body follows, so the worker sees
            // the 503 status with an empty reply.
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Test
    public void postsTheRequestAndReturnsTheBody() throws Exception {
        HttpRpcWorker worker = new HttpRpcWorker();
        worker.request = new RpcRequest(url("/gw"));
        // A 200-character payload gives the worker a body large enough to compress, if it chooses
        // to.
        String payload = "x".repeat(200);
        worker.request.rawRequestData = payload.getBytes(StandardCharsets.UTF_8);
        // call returns Object, so the result is cast to RpcResponse to read its status code and
        // data.
        RpcResponse response = (RpcResponse) worker.call();
        assertEquals(payload, receivedBody);
        assertEquals(200, response.code);
        assertEquals("{\"resultStatus\":1000}", new String(response.data, StandardCharsets.UTF_8));
    }

    @Test
    public void serverErrorBecomesHttpExceptionWithItsStatus() throws Exception {
        HttpRpcWorker worker = new HttpRpcWorker();
        worker.request = new RpcRequest(url("/down"));
        worker.request.rawRequestData = new byte[] {1};
        try {
            worker.call();
            // Reaching this line means no exception was thrown, so the test fails.
            fail();
        } catch (HttpException e) {
            // The exception must carry the HTTP status it came from, here 503.
            assertEquals(503, e.code);
        }
    }

    @Test
    public void serverRetryableVerdictIsSentWithTheNextCall() throws Exception {
        RpcRequest request = new RpcRequest(url("/gw"));
        request.params.put("operationType", "alipay.test.op");
        request.params.put("id", "7");
        // The worker is built with a null first argument. The test only uses its header and
        // response steps, not a transport.
        RpcHttpWorker worker = new RpcHttpWorker(null, request);
        worker.prepareRequest();
        worker.addRpcProtocolHeaders();
        assertEquals("7", request.httpRequest.getFirstHeader("RpcId").getValue());
        // RpcId is taken from the "id" param. Retryable2 starts at "1" before any server verdict
        // has been seen.
        assertEquals("1", request.httpRequest.getFirstHeader("Retryable2").getValue());

        BasicHttpResponse reply = new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "OK");
        reply.addHeader("Retryable2", "0");
        // The reply carries Retryable2 "0". processResponse is expected to store that verdict
        // where the next worker for the same request will find it.
        worker.processResponse(request, reply);

        // The second worker reuses the same request object, and its header must now show the
        // server's "0".
        RpcHttpWorker next = new RpcHttpWorker(null, request);
        next.prepareRequest();
        next.addRpcProtocolHeaders();
        assertEquals("0", request.httpRequest.getFirstHeader("Retryable2").getValue());
    }

    @Test
    public void rpcWorkerSendsThroughTheGatewaySetting() throws Exception {
        RpcRequest request = new RpcRequest("https://gateway.invalid/mgw.htm");
        request.rawRequestData = "{\"op\":1}".getBytes(StandardCharsets.UTF_8);
        request.params.put("operationType", "alipay.test.gw");
        // rpc.gateway redirects sending from the request's own URL to the local /gw context. It is
        // cleared in finally so that later tests use the normal address.
        System.setProperty("rpc.gateway", url("/gw"));
        try {
            RpcHttpWorker worker = new RpcHttpWorker(null, request);
            worker.prepareRequest();
            worker.addRpcProtocolHeaders();
            org.apache.http.HttpResponse response = worker.execute(null, request.httpRequest, null);
            assertEquals("{\"op\":1}", receivedBody);
            // The server saw Retryable2 "1", the value used before any verdict exists.
            assertEquals("1", receivedRetryable);
            assertEquals(200, response.getStatusLine().getStatusCode());
            assertEquals("{\"resultStatus\":1000}", org.apache.http.util.EntityUtils.toString(response.getEntity()));
        } finally {
            System.clearProperty("rpc.gateway");
        }
    }
}
