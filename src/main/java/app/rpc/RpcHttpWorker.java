/*
 * Adapts the RpcPack HTTP pipeline for RPC calls. On the way out, addRpcProtocolHeaders stamps id,
 * trace, retry, encryption and attribute headers, and specialRpcGoSpdy may raise
 * requestConfig.maxConnections to 4 or 2 from config switches. On the way back, processResponse
 * reads the Retryable2, x-mgs-rpc-attr and gwType headers of a 200 RPC reply. putSubCommonMonitor
 * writes monitor fields into the requestConfig https handler. All these steps share the inherited
 * request, requestConfig and response fields and the DelayedTask and RegexMatch singletons.
 */
package app.rpc;

import app.config.RequestConfig;
import app.http.HttpManager;
import app.http.RpcPack;
import app.http.RpcRequest;
import app.media.signature.AppContext;
import app.media.signature.DelayedTask;
import app.media.signature.IdGenerator;
import app.media.signature.JsonUtils;
import app.media.signature.Logger2;
import app.media.signature.ProcessHelper;
import app.media.signature.SwitchSharedUtil;
import app.media.signature.CommonUtils;
import app.registry.Registry;
import app.common.DbStorageInit;
import app.transport.ConfigKey;
import app.transport.ConfigManager;
import app.logging.ExceptionLogger;
import app.env.IdentityStrength;
import app.env.MonitorMessage;
import app.crypto.GatewayCrypt;
import app.task.RpcAttrTask;
import app.attr.RegexMatch;

import android.text.TextUtils;

import java.net.MalformedURLException;
import java.util.Map;
import java.util.Set;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.protocol.HttpContext;

public final class RpcHttpWorker extends RpcPack {
    /**
     * Stores "1" or "0" for the operation type in DelayedTask's retryableMap and posts a
     * MonitorMessage with code 11, so later addRpcProtocolHeaders calls can consult it. Any other
     * value, null included, is ignored. A failure inside put or execute is logged under
     * "RetryService", and a failure getting the instance is logged under "HttpWorker".
     */
    public static void recordRetryable(String value, String state) {
        if (TextUtils.equals(value, "1")) {
            try {
                DelayedTask delayedTask = DelayedTask.getInstance();
                try {
                    ((Map) delayedTask.retryableMap).put(state, "1");
                    JsonUtils.execute(new MonitorMessage(11, state, "1"));
                } catch (Throwable th) {
                    Logger2.logThrowable("RetryService", th);
                }
            } catch (Throwable th) {
                Logger2.logThrowable("HttpWorker", th);
            }
        } else if (TextUtils.equals(value, "0")) {
            try {
                DelayedTask delayedTask = DelayedTask.getInstance();
                try {
                    ((Map) delayedTask.retryableMap).put(state, "0");
                    JsonUtils.execute(new MonitorMessage(11, state, "0"));
                } catch (Throwable th) {
                    Logger2.logThrowable("RetryService", th);
                }
            } catch (Throwable th) {
                Logger2.logThrowable("HttpWorker", th);
            }
        }
    }

    /**
     * Delegates unchanged to RpcPack.
     */
    @Override
    public final HttpResponse execute(HttpHost host, HttpRequest request, HttpContext context) {
        return super.execute(host, request, context);
    }

    @Override
    public final boolean prepareRequest() throws MalformedURLException {
        return super.prepareRequest();
    }

    /**
     * True only when the RPC_SELF_ENCTYPT switch is "T", the request is RPC and not GET,
     * GatewayCrypt needs self encryption, the request is in the gateway white list and default
     * global crypt is on. Every other path, including an exception, returns false.
     */
    @Override
    public final boolean isUseSelfEncrypt() {
        boolean result = false;
        RpcRequest rpcRequest = this.request;
        try {
            String rpcEncSwitch = ConfigManager.getInstance().getString(ConfigKey.RPC_SELF_ENCTYPT);
            // The match is exact, so null, empty or "t" all mean the switch is off.
            if (TextUtils.equals(rpcEncSwitch, "T")) {
                boolean isGetMethod = TextUtils.equals(rpcRequest.method, "GET");
                // The full decision inputs are logged only in debug mode.
                if (CommonUtils.isDebugMode(this.tag)) {
                    Logger2.logDebug("HttpWorker", "isRpc: " + isRpc() + " ,isGetMethod: " +
                            isGetMethod + " ,isNeedSelfEncrypt: " + GatewayCrypt.isNeedSelfEncrypt() +
                            " ,isInGwWhiteList: " + GatewayCrypt.isInGwWhiteList(rpcRequest) +
                            " ,isDefaultGlobalCrypt: " + GatewayCrypt.isDefaultGlobalCrypt());
                }
                if (isRpc() && !isGetMethod && GatewayCrypt.isNeedSelfEncrypt() && GatewayCrypt.isInGwWhiteList(rpcRequest)) {
                    if (GatewayCrypt.isDefaultGlobalCrypt()) {
                        Logger2.logDebug("HttpWorker", "isDisableEncrypt: false ,result: " +
                                true);
                        return true;
                    }
                    Logger2.logDebug("HttpWorker", "isEnableEncrypt: false ,result: false");
                }
                return false;
            }
            Logger2.logDebug("HttpWorker", "rpcSelfEncryptSwitch is off");
        } catch (Throwable th) {
            ExceptionLogger.logError(th, new StringBuilder("isUseSelfEncrypt ex:"), "HttpWorker");
        }
        return result;
    }

    /**
     * Builds "operationType;UUID" and uses "-" for any missing part. For example, op.query with no
     * UUID gives "op.query;-". A null request gives "-;-;-" and an exception gives an empty
     * string. setTraceInfo is called in every case.
     */
    @Override
    public final void getTraceInfo() {
        String traceInfo;
        try {
            RpcRequest rpcRequest = this.request;
            if (rpcRequest == null) {
                traceInfo = "-;-;-";
            } else {
                String operationType = rpcRequest.getParam("operationType");
                if (TextUtils.isEmpty(operationType)) {
                    operationType = "-";
                }
                String uuid = rpcRequest.getParam("UUID");
                traceInfo = operationType + ";" + (!TextUtils.isEmpty(uuid) ? uuid : "-");
                Logger2.logInfo("HttpWorker", "getTraceInfo: " + traceInfo);
            }
        } catch (Throwable e) {
            Logger2.logErrorWithCause("HttpWorker", "[getTraceInfo] getTraceInfo Exception = " + e.toString(), e);
            traceInfo = "";
        }
        this.setTraceInfo(traceInfo);
    }

    /**
     * Runs only for RPC requests answered with status 200. The three header steps sit in separate
     * try blocks so that a failure in one still lets the later ones run.
     */
    @Override
    public final void processResponse(RpcRequest request, HttpResponse httpResponse) {
        String type;
        if (isRpc()) {
            if (null != httpResponse && HttpStatus.SC_OK == httpResponse.getStatusLine().getStatusCode()) {
                Header header;
                try {
                    // The gateway echoes the retry flag that addRpcProtocolHeaders sent, and
                    // recordRetryable stores it per operation type.
                    header = httpResponse.getFirstHeader("Retryable2");
                    if (header != null) {
                        String value = header.getValue();
                        Logger2.logDebug("HttpWorker", "response header [retryable] = " + value);
                        type = getOperationType();
                        if (TextUtils.isEmpty(type)) {
                            Logger2.logDebug("HttpWorker", "operationType is null,not rpc");
                        } else {
                            RpcHttpWorker.recordRetryable(value, type);
                        }
                    }
                } catch (Throwable th) {
                    Logger2.logErrorWithCause("HttpWorker", "processRetry ", th);
                }
                try {
                    if (!TextUtils.isEmpty(getOperationType())) {
                        header = httpResponse.getFirstHeader("x-mgs-rpc-attr");
                        if (null != header) {
                            String value2 = header.getValue();
                            if (!TextUtils.isEmpty(value2)) {
                                // The key has the same "AppId_operationType" form that
                                // addRpcProtocolHeaders registers in RegexMatch, for example
                                // "1234_op.query".
                                String attrKey = request.httpRequest.getFirstHeader("AppId").getValue() + "_" + getOperationType();
                                RegexMatch regexMatch = RegexMatch.getInstance();
                                if (IdentityStrength.isEnabled() && !TextUtils.isEmpty(value2)) {
                                    JsonUtils.execute(new RpcAttrTask(regexMatch, value2, attrKey));
                                }
                            }
                        }
                    }
                } catch (Throwable th2) {
                    ExceptionLogger.logError(th2, new StringBuilder("processRpcServerAttr ex="), "HttpWorker");
                }
                try {
                    Header header2 = httpResponse.getFirstHeader("gwType");
                    // A missing gwType header is recorded as "-", so the monitor field is always
                    // filled. Because this is the last step, the return skips nothing.
                    if (header2 == null) {
                        JsonUtils.put(this.requestConfig.getHttpsHandler(), "gwType", "-");
                        return;
                    }
                    String value3 = header2.getValue();
                    Logger2.logDebug("HttpWorker", "response header [gwType] = " + value3);
                    JsonUtils.put(this.requestConfig.getHttpsHandler(), "gwType", value3);
                } catch (Throwable th3) {
                    ExceptionLogger.logError(th3, new StringBuilder("processGwType ex= "), "HttpWorker");
                }
            }
        }
    }

    /**
     * Only RPC requests get headers. Any exception is logged and the request continues with
     * whatever headers were already set.
     */
    @Override
    public final void addRpcProtocolHeaders() {
        RpcRequest rpcRequest = this.request;
        RequestConfig requestConfig = this.requestConfig;
        try {
            if (isRpc()) {
                int rpcId = getRpcId();
                getHttpRequest().setHeader("RpcId", String.valueOf(rpcId));
                // The suffix is appended to the stored userAgent itself, so TRACEID becomes for
                // example "UA_7" for id 7, and each further call adds another suffix.
                requestConfig.userAgent += "_" + rpcId;
                getHttpRequest().setHeader("TRACEID", requestConfig.userAgent);
                Logger2.logDebug("HttpWorker", "TRACEID:" + requestConfig.userAgent);
                // The flag comes from DelayedTask, which recordRetryable fills from earlier
                // responses, together with the request's extra data.
                boolean isRetryable = DelayedTask.getInstance().isRetryable(getOperationType(), rpcRequest.extra);
                if (!isRetryable) {
                    getHttpRequest().addHeader("Retryable2", "0");
                } else if (isRetryable) {
                    getHttpRequest().addHeader("Retryable2", "1");
                }
                // Both encryption headers go together. They depend on the same decision that
                // putNewProtocolMonitor later re-checks for its SLEN field.
                if (isUseSelfEncrypt()) {
                    getHttpRequest().addHeader("x-mgs-encryption", "1");
                    getHttpRequest().addHeader("X-Content-Encoding", "mgss");
                }
                if (IdentityStrength.isEnabled()) {
                    // Without an AppId header, no key is registered and no attribute version is
                    // sent.
                    Header mgsAppId = getHttpRequest().getFirstHeader("AppId");
                    String mgsAppId2;
                    if (mgsAppId != null) {
                        mgsAppId2 = mgsAppId.getValue() + "_" + getOperationType();
                        RegexMatch.getInstance().add(mgsAppId2);
                        getHttpRequest().addHeader("rpc-attr-version", "0");
                    }
                }
            }
        } catch (Throwable th) {
            ExceptionLogger.logError(th, new StringBuilder("addRpcProtocolHeaders ex= "), "HttpWorker");
        }
    }

    /**
     * Writes the monitor fields in a fixed order. An exception from putNewProtocolMonitor skips
     * the two later writers and is logged once here.
     */
    @Override
    public final void putSubCommonMonitor() {
        try {
            putNewProtocolMonitor();
            putResponseHeaderMonitor();
            putErrorCode();
        } catch (Throwable th) {
            ExceptionLogger.logError(th, new StringBuilder("putSubCommonMonitor ex="), "HttpWorker");
        }
    }

    /**
     * Applies only to priority-1 requests. Each later rule can overwrite maxConnections set by an
     * earlier one: first the gray switch, then the IPC black list, then the all-RPC switch, then
     * the GO_SPDY_APIS list. In every rule, a strong identity gets 4 and otherwise 2.
     */
    @Override
    public final void specialRpcGoSpdy() {
        RequestConfig requestConfig = this.requestConfig;
        boolean z = false;
        try {
            if (requestConfig.priority == 1) {
                bgrpcGoSpdy();
                ipcBlackGoSpdy();
                String fullGoSpdy = ConfigManager.getInstance().getString(ConfigKey.IPC_ERROR_ALL_RPC_GO_SPDY);
                try {
                    // Storage is initialised before the switch is evaluated, and an init failure
                    // is ignored so that the switch still falls back to its false default.
                    DbStorageInit.init();
                } catch (Throwable ignored) {
                }
                // The all-RPC rule fires only when the switch is on and Registry.sessions holds at
                // least one entry. It does not check which operation type is in it.
                if (SwitchSharedUtil.isEnableDefaultWhenException("", fullGoSpdy, false)) {
                    Set sessions = Registry.sessions;
                    if (!sessions.isEmpty()) {
                        requestConfig.maxConnections = IdentityStrength.isStrong() ? 4 : 2;
                        Logger2.logDebug("HttpWorker", "IPC error all rpc go spdy,API= " + getOperationType() + ",linkType= " + requestConfig.maxConnections);
                    }
                }
                String goSpdyAPIs = ConfigManager.getInstance().getString(ConfigKey.GO_SPDY_APIS);
                if (!TextUtils.isEmpty(goSpdyAPIs)) {
                    String api = getOperationType();
                    // Entries are compared exactly with no trimming. For example, "a.b,c.d"
                    // matches c.d, but "a.b, c.d" does not, because the entry keeps its leading
                    // space.
                    String[] split = goSpdyAPIs.split(",");
                    for (String item : split) {
                        if (TextUtils.equals(item, api)) {
                            String processName = ProcessHelper.getInstance().getProcessName(AppContext.getContext());
                            try {
                                if (!TextUtils.isEmpty(processName)) {
                                    // z becomes true only when the current process name contains
                                    // the marker substring. A failure while checking it is logged
                                    // and leaves z false.
                                    z = processName.contains(".wallet.example");
                                }
                            } catch (Throwable th) {
                                Logger2.logThrowable("MiscUtils", th);
                            }
                            // In a marker process, a URL without the same substring returns early
                            // and keeps any maxConnections value set by the earlier rules.
                            if (z && !request.url.contains("wallet.example")) {
                                return;
                            } else if (IdentityStrength.isStrong()) {
                                requestConfig.maxConnections = 4;
                            } else {
                                requestConfig.maxConnections = 2;
                            }
                            Logger2.logDebug("HttpWorker", "inSpdyRpcList,API:" + getOperationType() + ",linkType=" + requestConfig.maxConnections);
                            return;
                        }
                    }
                    // Once the list has been scanned, the method ends whether or not the operation
                    // type matched.
                    return;
                }
            }
        } catch (Throwable th2) {
            ExceptionLogger.logError(th2, new StringBuilder("specialRpcGoSpdy ex:"), "HttpWorker");
        }
    }

    /**
     * Only RPC requests are recorded. For the "application/rpc-ext" content type it records
     * isNewPro=T plus the aixSize and aixCost header values, which may be null if those keys are
     * absent.
     */
    public final void putNewProtocolMonitor() {
        if (isRpc()) {
            Header contentTypeHeader = getContentTypeHeader();
            RpcRequest rpcRequest = this.request;
            RequestConfig requestConfig = this.requestConfig;
            if (!(null == rpcRequest || contentTypeHeader == null || !TextUtils.equals(contentTypeHeader.getValue(), "application/rpc-ext"))) {
                JsonUtils.put(requestConfig.getHttpsHandler(), "isNewPro", "T");
                if (requestConfig.headers != null) {
                    String str = (String) requestConfig.headers.get("aixSize");
                    String str2 = (String) requestConfig.headers.get("aixCost");
                    JsonUtils.put(requestConfig.getHttpsHandler(), "aixSize", str);
                    JsonUtils.put(requestConfig.getHttpsHandler(), "aixCost", str2);
                }
            }
            // isUseSelfEncrypt is evaluated again here rather than reused, so it reflects the
            // switch values at monitor time.
            if (isUseSelfEncrypt()) {
                JsonUtils.put(requestConfig.getHttpsHandler(), "SLEN", "T");
            }
            if (requestConfig.headers != null) {
                String rpcSource = (String) requestConfig.headers.get("RPC_SOURCE");
                if (!TextUtils.isEmpty(rpcSource)) {
                    JsonUtils.put(requestConfig.getHttpsHandler(), "RPC_SOURCE", rpcSource);
                }
            }
        }
    }

    /**
     * Derives U_ERR_CODE only when ERROR is non-empty and no code was set before, so an earlier
     * specific code is kept. Local requests are checked first and get "30_-7". The login refresh
     * message gives "30_-50", and anything else gives "30_-1".
     */
    public final void putErrorCode() {
        RequestConfig requestConfig = this.requestConfig;
        String errorInfo = JsonUtils.get(requestConfig.getHttpsHandler(), "ERROR");
        if (!TextUtils.isEmpty(errorInfo)) {
            if (TextUtils.isEmpty(JsonUtils.get(requestConfig.getHttpsHandler(), "U_ERR_CODE"))) {
                String errorCode;
                if (request.isLocal) {
                    errorCode = "30_-7";
                } else if (errorInfo.contains("Login refresh check don't pass")) {
                    errorCode = "30_-50";
                } else {
                    errorCode = "30_-1";
                }
                JsonUtils.put(requestConfig.getHttpsHandler(), "U_ERR_CODE", errorCode);
            }
        }
    }

    /**
     * Copies a non-empty Result-Status response header into GW_RS. A failure is only logged as a
     * warning, so putErrorCode still runs.
     */
    public final void putResponseHeaderMonitor() {
        if (this.response != null) {
            try {
                Header header = this.response.getFirstHeader("Result-Status");
                String value = "";
                if (header != null) {
                    value = header.getValue();
                }
                if (!TextUtils.isEmpty(value)) {
                    JsonUtils.put(this.requestConfig.getHttpsHandler(), "GW_RS", value);
                }
            } catch (Throwable th) {
                ExceptionLogger.logWarn(th, new StringBuilder("[putMonitorLogOfResponseHeader] Exception = "), "HttpWorker");
            }
        }
    }

    /**
     * Uses the request's "id" parameter when present. For example, "42" gives 42, while a
     * non-numeric value throws, is logged, and falls through to the shared generator.
     */
    public final int getRpcId() {
        int id;
        try {
            RpcRequest rpcRequest = this.request;
            if (rpcRequest != null && !TextUtils.isEmpty(rpcRequest.getParam("id"))) {
                return Integer.valueOf(rpcRequest.getParam("id"));
            }
        } catch (Throwable e) {
            ExceptionLogger.logError(e, new StringBuilder("getRpcIdInner ex= "), "HttpWorker");
        }
        // The generator is created lazily by double-checked locking with a count of 0. next() runs
        // while holding the EnvelopeDraft.class lock, so ids drawn through this method never
        // interleave between threads.
        synchronized (EnvelopeDraft.class) {
            IdGenerator generator = IdGenerator.instance;
            if (generator == null) {
                synchronized (IdGenerator.class) {
                    generator = IdGenerator.instance;
                    if (generator == null) {
                        generator = new IdGenerator(0, false);
                        generator.count = 0;
                        IdGenerator.instance = generator;
                    }
                }
            }
            id = generator.next();
        }
        return id;
    }

    /**
     * Applies only to gray-enabled requests when the BGRPC_GO_SPDY_GRAY switch is on. Any
     * exception is logged, so specialRpcGoSpdy continues with the next rule.
     */
    public final void bgrpcGoSpdy() {
        try {
            if (this.request.grayEnabled) {
                String bgrpcGoSpdy = ConfigManager.getInstance().getString(ConfigKey.BGRPC_GO_SPDY_GRAY);
                try {
                    DbStorageInit.init();
                } catch (Throwable ignored) {
                }
                if (SwitchSharedUtil.isEnableDefaultWhenException("", bgrpcGoSpdy, false)) {
                    int linkType;
                    if (IdentityStrength.isStrong()) {
                        linkType = 4;
                    } else {
                        linkType = 2;
                    }
                    requestConfig.maxConnections = linkType;
                    Logger2.logDebug("HttpWorker", "bgrpc go spdy,API:" + getOperationType() + ",linkType= " + this.requestConfig.maxConnections);
                }
            }
        } catch (Throwable th) {
            Logger2.logThrowable("HttpWorker", th);
        }
    }

    /**
     * Raises maxConnections when the IPC_ERROR_GO_SPDY switch is on and the operation type is
     * listed in Registry.sessions. An empty operation type never matches. There is no catch here,
     * so an exception ends specialRpcGoSpdy through its outer handler.
     */
    public final void ipcBlackGoSpdy() {
        String ipcErrorGoSpdy = ConfigManager.getInstance().getString(ConfigKey.IPC_ERROR_GO_SPDY);
        try {
            DbStorageInit.init();
        } catch (Throwable ignored) {
        }
        boolean inBlackList = false;
        if (SwitchSharedUtil.isEnableDefaultWhenException("", ipcErrorGoSpdy, false)) {
            String api = getOperationType();
            if (!TextUtils.isEmpty(api)) {
                inBlackList = Registry.sessions.contains(api);
            }
            if (inBlackList) {
                RequestConfig requestConfig = this.requestConfig;
                int linkType;
                if (IdentityStrength.isStrong()) {
                    linkType = 4;
                } else {
                    linkType = 2;
                }
                requestConfig.maxConnections = linkType;
                Logger2.logDebug("HttpWorker", "IPC black rpc go spdy,API= " + getOperationType() + ",linkType= " + this.requestConfig.maxConnections);
            }
        }
    }

    /**
     * Passes the manager and request to RpcPack, which holds them for the hooks above.
     */
    public RpcHttpWorker(HttpManager httpManager, RpcRequest rpcRequest) {
        super(httpManager, rpcRequest);
    }
}
