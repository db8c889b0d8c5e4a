/*
 * Runs one RPC as a POST over HttpURLConnection and returns the body and headers as an
 * RpcResponse. call() drives doHttpRequest, which opens and configures the connection, copies the
 * request headers, sends the body (gzipped when large) and reads the reply through
 * obtainHttpUrlResponse. Every failure is funnelled through processException, which logs it and
 * rethrows it as an HttpException with a numeric code. A canceled request always ends as code 13,
 * whether the cancel is seen while reading or when an exception is being mapped. Both request and
 * operationType must be set before call() runs.
 */
package app.rpc;

import app.http.ConnectionExtensions;
import app.http.HttpException;
import app.http.HttpUrlHeader;
import app.http.RpcRequest;
import app.http.RpcResponse;
import app.http.StreamDecoder;

import app.util.ExceptionLogger;

import android.os.SystemClock;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import org.apache.http.Header;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.ConnectionPoolTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.entity.InputStreamEntity;

import app.media.signature.SocketUtil;

/**
 * Instances hold per-request state in public fields, and call() may fill operationType, so one
 * worker serves one request.
 */
public final class HttpRpcWorker implements Callable {
   public RpcRequest request;
   /**
    * May be left empty; doHttpRequest then fills it from the request's "operationType" parameter.
    */
   public String operationType;

   /**
    * Returns the response on success; on failure it throws HttpException from processException, so
    * the caller never receives null.
    */
   @Override
   public final Object call() throws Exception {
      long startTime = SystemClock.elapsedRealtime();
      // Stays true unless doHttpRequest returns, so the finally block logs the elapsed time only
      // for the failing path.
      boolean failed = true;
      RpcResponse response = null;

      try {
         response = this.doHttpRequest();
         failed = false;
      } catch (HttpException e) {
         // An HttpException keeps its own code; processException reads it again from the exception
         // itself.
         this.processException(e.code, "HttpException", e);
      } catch (URISyntaxException e) {
         this.processException(10, "URISyntaxException", e);
      } catch (SSLHandshakeException e) {
         this.processException(2, "SSLHandshakeException", e);
      } catch (SSLPeerUnverifiedException e) {
         this.processException(2, "SSLPeerUnverifiedException", e);
      } catch (SSLException e) {
         this.processException(2, "SSLException", e);
      } catch (GeneralSecurityException e) {
         // Catch order matters: the specific SSL and timeout subclasses come before their broader
         // IOException or security parents, otherwise they would be mapped to the generic codes 6
         // or 0.
         this.processException(2, e.getClass().getSimpleName(), e);
      } catch (ConnectionPoolTimeoutException e) {
         this.processException(3, "ConnectionPoolTimeoutException", e);
      } catch (ConnectTimeoutException e) {
         this.processException(3, "ConnectTimeoutException", e);
      } catch (SocketTimeoutException e) {
         this.processException(4, "SocketTimeoutException", e);
      } catch (NoHttpResponseException e) {
         this.processException(5, "NoHttpResponseException", e);
      } catch (HttpHostConnectException e) {
         this.processException(8, "HttpHostConnectException", e);
      } catch (ClientProtocolException e) {
         this.processException(0, "ClientProtocolException", e);
      } catch (UnknownHostException e) {
         this.processException(9, "UnknownHostException", e);
      } catch (IOException e) {
         this.processException(6, "IOException", e);
      } catch (NullPointerException e) {
         this.processException(0, "NullPointerException", e);
      } catch (Throwable e) {
         this.processException(0, "Throwable", e);
      } finally {
         // processException always throws, so this logs the cost of a failed request
         if (failed) {
            StringBuilder costLog = new StringBuilder("Rpc task finished. cost time = ");
            costLog.append(SystemClock.elapsedRealtime() - startTime);
            SocketUtil.logInfo("LiteRpcHttpWorker", costLog.toString());
         }
      }

      try {
         // Only reached when doHttpRequest returned, because each catch above throws, so response
         // is not null here.
         HttpUrlHeader headers = response.headers;
         StringBuilder responseLog = new StringBuilder("threadid = ");
         responseLog.append(Thread.currentThread().getId());
         responseLog.append("; ");
         responseLog.append("Response success. ");
         responseLog.append("mOperationType=[");
         responseLog.append(this.operationType);
         responseLog.append("] . ");
         responseLog.append("response header=[");
         responseLog.append(headers != null ? headers.toString() : "is null");
         responseLog.append("].");
         SocketUtil.logInfo("LiteRpcHttpWorker", responseLog.toString());
      } catch (Throwable e) {
         // Logging failures are swallowed so that a formatting problem never discards a successful
         // response.
         ExceptionLogger.logException(e, new StringBuilder("logResponseInfo ex= "), "LiteRpcHttpWorker");
      }

      StringBuilder costLog = new StringBuilder("Rpc task finished. cost time = ");
      costLog.append(SystemClock.elapsedRealtime() - startTime);
      SocketUtil.logInfo("LiteRpcHttpWorker", costLog.toString());
      return response;
   }

   /**
    * Logs the failure and always throws, which is why call() needs no return in its catch blocks.
    */
   public final void processException(int code, String name, Throwable e) throws HttpException {
      StringBuilder log = new StringBuilder();
      log.append("processException, exception name = [");
      log.append(name);
      log.append("] ");
      log.append("code=[");
      log.append(code);
      log.append("] ");
      log.append("e=[");
      log.append(e.toString());
      log.append("]");
      SocketUtil.logErrorWithCause("LiteRpcHttpWorker", log.toString(), e);
      int resultCode = code;
      String message = e.toString();
      if (e instanceof HttpException) {
         resultCode = ((HttpException)e).code;
         message = ((HttpException)e).message;
      }

      RpcRequest rpcRequest = this.request;
      // Cancellation overrides any other code, so a timeout on a canceled request surfaces as 13
      // carrying the request's cancelMessage.
      if (rpcRequest.canceled && resultCode != 13) {
         resultCode = 13;
         message = rpcRequest.cancelMessage;
      }

      throw new HttpException(resultCode, message, e);
   }

   public final void sendRequest(HttpURLConnection connection) throws IOException {
      // With a null body nothing is written and doOutput stays off, so the POST goes out without a
      // body.
      byte[] body = this.request.rawRequestData;
      if (body == null) {
         SocketUtil.logWarning("LiteRpcHttpWorker", "[sendRequest] rawReqData is null.");
      } else {
         connection.setDoOutput(true);
         // Bodies over 160 bytes are gzipped; a 500-byte body is replaced by its compressed bytes
         // and marked with Content-Encoding, while a 160-byte body is sent as is.
         if ((long)body.length > 160L) {
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            GZIPOutputStream gzipStream = new GZIPOutputStream(byteStream);
            gzipStream.write(body);
            gzipStream.flush();

            try {
               // Closing the gzip stream writes its trailer, so it must happen before toByteArray
               // or the compressed body would be truncated.
               gzipStream.close();
            } catch (Throwable ignored) {
               ;
            }

            body = byteStream.toByteArray();

            try {
               gzipStream.close();
            } catch (Throwable ignored) {
               ;
            }

            // Must be set before getOutputStream, because request properties cannot change once
            // the connection is open.
            connection.setRequestProperty("Content-Encoding", "gzip");
         }

         connection.getOutputStream().write(body);
         connection.getOutputStream().flush();
         StringBuilder log = new StringBuilder();
         log.append("[sendRequest] The request has been sent. body len = ");
         log.append(body.length);
         SocketUtil.logInfo("LiteRpcHttpWorker", log.toString());
      }
   }

   public final RpcResponse doHttpRequest() throws Exception {
      StringBuilder requestLog = new StringBuilder();
      requestLog.append("By Http/Https to request");
      requestLog.append(". operationType=");
      String opType = this.operationType;
      // Used only for logging here, but the fetched value is also stored so that call() logs the
      // same operation type.
      if (TextUtils.isEmpty(opType)) {
         this.operationType = this.request.getParam("operationType");
         opType = TextUtils.isEmpty(this.operationType) ? "" : this.operationType;
      }

      requestLog.append(opType);
      requestLog.append("  method=");
      requestLog.append("POST");
      requestLog.append(" url=");
      requestLog.append(this.request.url);
      requestLog.append(" allowRetry=");
      requestLog.append(this.request.allowRetry);
      SocketUtil.logDebug("LiteRpcHttpWorker", requestLog.toString());
      HttpURLConnection connection = null;

      RpcResponse response;
      try {
         connection = (HttpURLConnection)(new URL(this.request.url)).openConnection();
         // Connect and read each time out after 9 seconds, surfacing as
         // ConnectTimeoutException-style or SocketTimeoutException codes in call().
         connection.setConnectTimeout(9000);
         connection.setReadTimeout(9000);
         // Redirects are not followed, so a 3xx reply reaches obtainHttpUrlResponse and fails its
         // 200 check.
         connection.setInstanceFollowRedirects(false);
         connection.setRequestMethod("POST");

         try {
            if (connection.getUseCaches()) {
               connection.setUseCaches(false);
            }
         } catch (Exception e) {
            StringBuilder log = new StringBuilder();
            log.append("setUseCaches2False exception=");
            log.append(e.getMessage());
            SocketUtil.logError("LiteRpcHttpWorker", log.toString());
         }

         try {
            ConnectionExtensions.enableExtensions(connection, false);
         } catch (Throwable e) {
            StringBuilder log = new StringBuilder();
            log.append("[enableExtensions] Exception = ");
            log.append(e.toString());
            SocketUtil.logError("LiteRpcHttpWorker", log.toString());
         }

         ArrayList headers = this.request.headers;
         int size = headers.size();

         // addRequestProperty keeps duplicates, so repeated header names from the request are all
         // sent.
         for (int index = 0; index < size; ++index) {
            Header header = (Header)headers.get(index);
            connection.addRequestProperty(header.getName(), header.getValue());
         }

         // setRequestProperty replaces any caller-supplied Accept-Encoding or Connection value.
         connection.setRequestProperty("Accept-Encoding", "gzip");
         connection.setRequestProperty("Connection", "Keep-Alive");
         StringBuilder headersLog = new StringBuilder();
         headersLog.append("[doCall] Request headers = ");
         headersLog.append(headers.toString());
         SocketUtil.logInfo("LiteRpcHttpWorker", headersLog.toString());
         // Sending must precede reading: getResponseCode in obtainHttpUrlResponse commits the
         // request.
         this.sendRequest(connection);
         response = this.obtainHttpUrlResponse(connection);
      } finally {
         // Each cleanup step swallows its own error, including the one thrown when connection is
         // still null because the URL could not be opened, so the original exception or result
         // survives.
         try {
            connection.getOutputStream().close();
         } catch (Throwable ignored) {
            ;
         }

         try {
            connection.getInputStream().close();
         } catch (Throwable ignored) {
            ;
         }

         try {
            connection.disconnect();
         } catch (Throwable ignored) {
            ;
         }

      }

      return response;
   }

   @SuppressWarnings("deprecation")
   public final RpcResponse obtainHttpUrlResponse(HttpURLConnection connection) throws Exception {
      // Any code other than 200, including 204 or 3xx, becomes an HttpException carrying the HTTP
      // code, which call() passes through unchanged.
      int responseCode = connection.getResponseCode();
      String responseMessage = connection.getResponseMessage();
      StringBuilder logSb = new StringBuilder();
      logSb.append("[obtainHttpUrlResponse] Accepted rpc response headers. responseCode = ");
      logSb.append(responseCode);
      logSb.append(", responseMessage = ");
      logSb.append(responseMessage);
      SocketUtil.logInfo("LiteRpcHttpWorker", logSb.toString());
      if (responseCode != 200) {
         throw new HttpException(responseCode, responseMessage);
      }

      InputStream responseStream = connection.getInputStream();
      // getContentLength is -1 when the length is unknown; the body is read until end of stream
      // anyway.
      InputStreamEntity body = new InputStreamEntity(responseStream, (long)connection.getContentLength());
      HttpUrlHeader headers = new HttpUrlHeader();
      Map<String, List<String>> headerFields = connection.getHeaderFields();

      for (Map.Entry<String, List<String>> entry : headerFields.entrySet()) {
         final String key = entry.getKey();
         // HttpURLConnection reports the status line under a null key, so it is not copied as a
         // header.
         if (key == null) {
            /* 跳过 key 为 null 的条目 */
            continue;
         }
         /* 同一 key 的每个值都加入 header，实体只取第一个值 */
         List<String> values = entry.getValue();
         if (!values.isEmpty()) {
            for (String value : values) {
               headers.addHeader(key, value);
            }

            if (key.equalsIgnoreCase("Content-Type")) {
               body.setContentType(values.get(0));
            } else if (key.equalsIgnoreCase("Content-Encoding")) {
               body.setContentEncoding(values.get(0));
            }
         }
      }

      // Unwraps the stream according to the first Content-Encoding value, so the gzip reply
      // requested above is decompressed before buffering.
      InputStream iStream = StreamDecoder.decode(body.getContent(), body.getContentEncoding());
      ByteArrayOutputStream baos = new ByteArrayOutputStream();

      try {
         // Reads in 100 KB chunks and checks for cancellation between chunks, so a cancel stops
         // the download after at most one more chunk.
         byte[] httpBuf = new byte[102400];
         int off = 0;
         while (true) {
            off = iStream.read(httpBuf);
            if (off == -1 || request.canceled) {
               break;
            }
            baos.write(httpBuf, 0, off);
         }

         baos.flush();
         // A canceled read discards the partial body and throws code 13; call() then keeps 13 when
         // it maps the exception.
         if (request.canceled) {
            StringBuilder sb = new StringBuilder();
            sb.append("Cancel request :").append(request.url).append(",cancelMsg:").append(request.cancelMessage);
            throw new HttpException(13, sb.toString());
         }
         byte[] responseData = baos.toByteArray();
         RpcResponse rpcResponse = new RpcResponse(headers, responseCode, responseMessage, responseData);
         return rpcResponse;
      } finally {
         if (iStream != null) {
            try {
               iStream.close();
            } catch (Throwable ignored) {
               ;
            }
         }

         try {
            baos.close();
         } catch (Throwable ignored) {
            ;
         }

      }
   }
}
