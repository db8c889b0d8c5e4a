/*
 * Adapts one shared object, the public field target, to many unrelated callback interfaces: media
 * loading, DASH manifest refresh, MP4-embedded WebVTT parsing, patch download, push replies,
 * pointer cursors, camera shutdown, WebView boundary lookups and header building. Each instance
 * method casts target to the type that method expects, so the constructor that built an instance
 * decides which methods can run on it without a ClassCastException. The int constructor picks a
 * fresh container for target, the three-argument constructor reuses it to seed headers through
 * addHeader, and the messenger constructor registers handlers that wrap the adapter itself.
 * openVideoEventChannel and isSerializable are static helpers that do not read target.
 */
package plugin.videoplayer;

import app.util.compat.LambdaDispatcher;

import loader.CancelException;
import loader.LoadErrorAction;
import loader.LoadTask;
import loader.MediaLoadInfo;
import loader.RequestDispatcher;

import push.bridge.CameraState;
import push.bridge.PayloadCodec;
import push.bridge.SurfaceSession;

import embedding.HostView;
import embedding.JournalEvent;

import sink.CueSink;

import app.dispatch.Failure;
import app.dispatch.JournalStore;
import app.dispatch.ShutdownRunnable;

import common.Checks;
import common.Preconditions;
import common.ReasonKeys;
import common.RtcAlias;
import common.ThreadGuard;

import async.AsyncUtil;

import app.channel.ChannelCodec;

import channel.DefaultCodec;
import channel.HmacParams;
import channel.StreamHandler;

import collect.CollectChecks;
import collect.HeaderMultimap;
import collect.JournalJsonHelper;
import collect.PrepareResult;
import collect.SystemClock2;
import collect.ValueList;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.util.SparseArray;
import android.view.PointerIcon;

import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.pushsdk.util.log.LogUtil;
import com.alipay.pushsdk.v2.IMessageSender;
import com.dexterous.flutterlocalnotifications.h_2;
import com.google.firebase.messaging.E_2;

import subtitle.CueResult;
import subtitle.ParseOptions;
import subtitle.SampleParser;

import codec.StringCodec;

import datasource.HttpDataException;
import datasource.InvalidResponseCodeException;
import datasource.RequestSpec;
import datasource.ResponseInfo;

import io.flutter.view.v_2;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import seq.CollectionOps;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.json.JSONObject;

import app.media.signature.SocketUtil;

import headers.HeaderNames;

import events.RpcPack;

import payload.Payload;

import config.ConfigHolder;

import futures.ImmediateFutures;
import futures.Listener;

import callbacks.Callback;

import download.DownloadListener;
import download.DownloadResult;
import download.HttpRequest2;

import kotlin.jvm.internal.Intrinsics;

import app.codec.MessageRecordStore;
import app.codec.EnvelopeDraft;

import prefs.DnsPrefs;

import textinput.TextInputDelegate;

import tasks.TaskCompleter;

import ipc.BaseProxy;
import ipc.ParcelHelper;

import cursor.RegexMatch;

import pointer.PointerView;

import storage.SecureStorage;

import kotlin.NoWhenBranchMatchedException;

import pending.Controller;

import shutdown.ShutdownTask;

import media.BinarySearch;
import media.DataReader;
import media.Log;
import media.ValueConsumer;

import webvtt.CueBuilder;
import webvtt.CueParser;

import text.CaptionLine;

import dash.IsoTimeParser;
import dash.ProgressController;

import timing.TimingParser;

import manifest.DashManifest;

import failures.LoadFailure;

import parsing.ParserException;

import retry.LoadErrorInfo;

import patch.PatchTask;
import patch.Reporter;
import patch.Task;

import app.packet.Message2;

import app.push.handler.NotificationHandler;

import app.push3.PushMessage;

import audio.AudioRendererBase;
import audio.ErrorTask;

import audiosink.AudioSinkDelegate;

import sync.PendingResult;


import quirks.QuirkFinder;

import boundary.BoundaryCasts;

public final class CallbackAdapter
        extends ConfigHolder implements
        v_2,
        IMessageSender,
        CueSink,
        h_2,
        Listener,
        Callback,
        RequestDispatcher,
        SampleParser,
        DownloadListener,
        StreamHandler {
    /**
     * Shared by every instance method, each of which casts it to its own expected type; it is
     * written only by the constructors here, but it is public, so outside code can swap it, and
     * later calls then cast the new object.
     */
    public Object target;

    /**
     * Sends the Payload held in target across the proxy with transaction code 1 and a null reply
     * parcel, then completes the task with null. The task is completed only after transact
     * returns. Any throwable, checked or not, is rethrown unchanged through sneakyThrow.
     */
    @Override
    public void accept(Object o, Object o1) {
        try {
            TaskCompleter completer = (TaskCompleter) o1;
            BaseProxy proxy = (ServiceProxy) ((ServiceClient) o).getService();
            Payload options = (Payload) this.target;
            Parcel data = proxy.obtainData();
            ParcelHelper.writeParcelable(data, options);

            // The finally block recycles the data parcel even when transact throws, so a failed
            // call does not leak the obtained parcel.
            try {
                proxy.remote.transact(1, data, null, 1);
            } finally {
                data.recycle();
            }

            completer.complete(null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Needs target to be the LinkedHashSet made by the int constructor's default branch. The value
     * -1 is rejected by checkState before anything is added, and the set keeps the order in which
     * lens facings were added.
     */
    public void addLensFacing(int lensFacing) {
        Preconditions.checkState(
                "The specified lens facing is invalid.", lensFacing != -1);
        ((LinkedHashSet) this.target)
                .add(new Failure(lensFacing));
    }

    /**
     * Stores a trimmed header value under its canonical name in the DnsPrefs target. The multimap
     * is created on first use and each name gets its own ValueList sized for four values, so
     * repeated names keep every value in call order. Example: addHeader(" CSeq ", " 2 ") stores
     * "2" under the canonical form of "CSeq".
     */
    public void addHeader(String key, String value) {
        DnsPrefs packet = (DnsPrefs) this.target;
        String name = HeaderNames.canonicalize(key.trim());
        String val = value.trim();
        packet.getClass();
        CollectChecks.checkEntryNotNull(name, val);
        HeaderMultimap requestHeaders = (HeaderMultimap) packet.headers;
        if (requestHeaders == null) {
            requestHeaders = HeaderMultimap.create();
            packet.headers = requestHeaders;
        }

        // A null here means this name has not been seen yet, so a new list is created and
        // registered before the value is appended below.
        PrepareResult values = (PrepareResult) requestHeaders.get(name);
        if (values == null) {
            SystemClock2 clock = JournalJsonHelper.INSTANCE;
            int newExpectedValuesPerKey = 4;
            CollectChecks.checkNonnegative(newExpectedValuesPerKey, "expectedSize");
            values = new ValueList(newExpectedValuesPerKey);
            requestHeaders = (HeaderMultimap) packet.headers;
            if (requestHeaders == null) {
                requestHeaders = HeaderMultimap.create();
                packet.headers = requestHeaders;
            }

            requestHeaders.put(name, values);
        }

        values.add(val);
    }

    /**
     * Logs the sink error, then reports it asynchronously on the dispatcher's handler. When that
     * handler is null the error is only logged and no ErrorTask is posted.
     */
    public void onAudioSinkError(Exception e) {
        Log.error("MediaCodecAudioRenderer", "Audio sink error", e);
        AudioSinkDelegate audioRendererEventListener =
                ((AudioRendererBase) this.target).eventDispatcher;
        Handler handler = audioRendererEventListener.handler;
        if (handler != null) {
            handler.post(
                    new ErrorTask(
                            audioRendererEventListener, e, 8));
        }
    }

    /**
     * A cancelled download deletes the partial patch file before reporting code 110.
     */
    @Override
    public void onCancelled(HttpRequest2 httpRequest) {
        Task.delete(((PatchTask) target).patchFile);
        Reporter.reportError(110);
    }

    /**
     * Logs the message, result code and URL, then reports code 102; unlike onCancelled, it leaves
     * the patch file in place.
     */
    @Override
    public void onFailed(
            HttpRequest2 httpRequest, int resultCode, String message) {
        LoggerFactory.getTraceLogger()
                .debug(
                        "ZRetryPatcher",
                        "Failed download newFile."
                                + message
                                + " error code = "
                                + resultCode
                                + "url= "
                                + ((PatchTask) target).url);
        Reporter.reportError(102);
    }

    /**
     * Forwards the finished load's timing to the ProgressController held in target.
     */
    @Override
    public void onLoadCompleted(
            LoadTask loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
        MediaLoadInfo mediaLoadData = (MediaLoadInfo) loadable;
        ((ProgressController) this.target)
                .onLoadCanceled(mediaLoadData, elapsedRealtimeMs, loadDurationMs);
    }

    /**
     * A first attempt (retryCount 0) has no response yet, so the event carries only the request
     * spec and start time. A retry also carries the last opened URI, response headers and bytes
     * loaded by the earlier attempt, together with the load duration.
     */
    @Override
    public void onLoadStarted(
            LoadTask loadable, long elapsedRealtimeMs, long loadDurationMs, int retryCount) {
        MediaLoadInfo mediaLoadData = (MediaLoadInfo) loadable;
        ProgressController mediaSourceEventListener =
                (ProgressController) this.target;
        RpcPack loadEventInfo;
        if (retryCount == 0) {
            Object mediaLoadMetadata = RpcPack.idSource;
            long j = mediaLoadData.loadTaskId;
            RequestSpec dataSpec = mediaLoadData.dataSpec;
            loadEventInfo = new RpcPack(dataSpec, elapsedRealtimeMs);
        } else {
            Object mediaLoadMetadata = RpcPack.idSource;
            long j = mediaLoadData.loadTaskId;
            RequestSpec dataSpec = mediaLoadData.dataSpec;
            ResponseInfo responseInfo = mediaLoadData.dataSource;
            Uri uri2 = responseInfo.lastOpenedUri;
            Map responseHeaders = responseInfo.responseHeaders;
            long responseInfoDecompressedSize2 = responseInfo.bytesLoaded;
            loadEventInfo =
                    new RpcPack(
                            dataSpec, uri2, responseHeaders, elapsedRealtimeMs, loadDurationMs, responseInfoDecompressedSize2);
        }

        // -9223372036854775807L marks an unset time.
        mediaSourceEventListener
                .eventDispatcher
                .loadStarted(loadEventInfo, mediaLoadData.dataType, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L, retryCount);
    }

    /**
     * Builds the event record from the data source's response state, then decides between retry
     * and failure by inspecting the whole cause chain of the error. The decision is reported to
     * the dispatcher and returned to the loader, so both see the same outcome.
     */
    @Override
    public LoadErrorInfo onLoadError(
            LoadTask loadable,
            long elapsedRealtimeMs,
            long loadDurationMs,
            IOException error,
            int errorCount) {
        MediaLoadInfo mediaLoadData = (MediaLoadInfo) loadable;
        ProgressController mediaSourceEventListener =
                (ProgressController) this.target;
        Object mediaLoadMetadata = RpcPack.idSource;
        long j = mediaLoadData.loadTaskId;
        RequestSpec dataSpec = mediaLoadData.dataSpec;
        ResponseInfo responseInfo = mediaLoadData.dataSource;
        Uri uri2 = responseInfo.lastOpenedUri;
        Map responseHeaders = responseInfo.responseHeaders;
        long responseInfoDecompressedSize = responseInfo.bytesLoaded;
        RpcPack loadEventInfo =
                new RpcPack(
                        dataSpec,
                        uri2,
                        responseHeaders,
                        elapsedRealtimeMs,
                        loadDurationMs,
                        responseInfoDecompressedSize
                );
        int mediaLoadDataType = mediaLoadData.dataType;
        mediaSourceEventListener.loadErrorPolicy.getClass();
        Throwable td = error;
        long retryDelay;
        // Walks the cause chain; errors that cannot be fixed by retrying are fatal.
        while (true) {
            if (td == null) {
                // No cause in the chain was fatal, so the delay grows by one second per error up
                // to a five-second cap; for example, errorCount 1 gives 0 ms, 4 gives 3000 ms and
                // 7 or more gives 5000 ms.
                retryDelay = Math.min((errorCount - 1) * 1000, 5000);
                break;
            }

            // A cause that matches is treated as permanent, whatever wraps it; an
            // InvalidResponseCodeException counts only when its reason equals 2008.
            if (td instanceof ParserException
                    || td instanceof FileNotFoundException
                    || td instanceof HttpDataException
                    || td instanceof CancelException
                    ||
                    (td instanceof InvalidResponseCodeException
                            && ((InvalidResponseCodeException) td).reason == 2008)) {
                // The unset-time sentinel is reused here to mean "do not retry"; the check below
                // turns it into FATAL.
                retryDelay = -9223372036854775807L;
                break;
            }

            td = td.getCause();
        }

        LoadErrorInfo retryInfo;
        if (retryDelay == -9223372036854775807L) {
            retryInfo = LoadErrorAction.FATAL;
        } else {
            retryInfo = new LoadErrorInfo(0, retryDelay, false);
        }

        // The flag passed to loadError is true exactly when no retry will follow.
        boolean z = !retryInfo.isRetry();
        mediaSourceEventListener.eventDispatcher.loadError(loadEventInfo, mediaLoadDataType, error, z);
        return retryInfo;
    }

    /**
     * Reports completion, then decides whether to adopt the loaded manifest. For dynamic manifests
     * it may instead schedule a reload or record a fatal error. After the manifest is adopted it
     * either processes it at once or first resolves the clock offset from the manifest's UTC
     * timing element. Every branch that needs an asynchronous timing lookup returns without
     * calling processManifest here.
     */
    @Override
    public void onManifestLoadCompleted(LoadTask
                                                loadable, long elapsedRealtimeMs, long loadDurationMs) {
        MediaLoadInfo dashManifestData = (MediaLoadInfo) loadable;
        ProgressController dashMediaSource =
                (ProgressController) this.target;
        Object loadabilityMetadata = RpcPack.idSource;
        long j = dashManifestData.loadTaskId;
        RequestSpec dataSpec = dashManifestData.dataSpec;
        ResponseInfo responseInfo = dashManifestData.dataSource;
        RpcPack loadEventInfo =
                new RpcPack(
                        dataSpec,
                        responseInfo.lastOpenedUri,
                        responseInfo.responseHeaders,
                        elapsedRealtimeMs,
                        loadDurationMs,
                        responseInfo.bytesLoaded
                );

        dashMediaSource.loadErrorPolicy.getClass();
        dashMediaSource.eventDispatcher.loadCompleted(loadEventInfo, dashManifestData.dataType);
        DashManifest newManifest = (DashManifest) dashManifestData.result;
        DashManifest oldManifest =
                dashMediaSource.manifest;
        // With no previous manifest the count is 0, so the loop below does not run and no periods
        // are counted as removed.
        int oldPeriodCount = oldManifest == null ? 0 : oldManifest.periods.size();
        long newFirstPeriodStartTimeMs = newManifest.getPeriod(0).startMs;

        int removedPeriodCount;
        // Counts the leading old periods that start before the new manifest's first period.
        // Example: old starts 0, 10000 and 20000 ms with a new first start of 20000 ms gives
        // removedPeriodCount 2.
        for (removedPeriodCount = 0; removedPeriodCount < oldPeriodCount && dashMediaSource.manifest.getPeriod(removedPeriodCount).startMs < newFirstPeriodStartTimeMs; ++removedPeriodCount) {
        }

        if (newManifest.dynamic) {
            boolean isManifestStale =
                    true;
            // The manifest is out of sync when more old periods remain than the new manifest
            // holds; isManifestStale stays true, so this case takes the same reload path as a
            // stale one.
            if (oldPeriodCount - removedPeriodCount > newManifest.periods.size()) {
                Log.warn("DashMediaSource", "Loaded out of sync manifest");
            } else {
                long dynamicManifestRegressionTimeMs = dashMediaSource.expiredPublishTimeUs;
                // publishTimeMs is scaled by 1000 because expiredPublishTimeUs is held in
                // microseconds; an unset expiry accepts any publish time.
                if (dynamicManifestRegressionTimeMs == -9223372036854775807L
                        || newManifest.publishTimeMs * 1000L > dynamicManifestRegressionTimeMs) {
                    isManifestStale = false;
                    dashMediaSource.staleManifestReloadAttempt = 0;
                } else {
                    Log.warn(
                            "DashMediaSource",
                            "Loaded stale dynamic manifest: "
                                    + newManifest.publishTimeMs
                                    + ", "
                                    + dashMediaSource.expiredPublishTimeUs);
                }
            }

            if (isManifestStale) {
                // The counter is incremented before the delay is computed, while the limit check
                // uses the value from before the increment; for example, a first stale load gives
                // attempt 1 and a delay of 0 ms, and a third gives 2000 ms.
                int i = dashMediaSource.staleManifestReloadAttempt;
                dashMediaSource.staleManifestReloadAttempt = i + 1;
                int mediaLoadDataType = dashManifestData.dataType;
                int minimumLoadableRetryCount = dashMediaSource.loadErrorPolicy.getMinimumRetryCount(mediaLoadDataType);
                if (i < minimumLoadableRetryCount) {
                    long retryDelayMs = Math.min((dashMediaSource.staleManifestReloadAttempt - 1) * 1000, 5000);
                    Handler handler = dashMediaSource.handler;
                    handler.postDelayed(dashMediaSource.refreshManifestRunnable, retryDelayMs);
                    return;
                } else {
                    // Once the minimum retry count is used up, the stale manifest is dropped and
                    // only the fatal error is recorded; the current manifest stays in place.
                    dashMediaSource.manifestFatalError =
                            new LoadFailure();
                    return;
                }
            }

            dashMediaSource.staleManifestReloadAttempt = 0;
        }

        dashMediaSource.manifest = newManifest;
        // The AND means that once any loaded manifest is static, manifestDynamic stays false for
        // later loads.
        dashMediaSource.manifestDynamic = dashMediaSource.manifestDynamic & newManifest.dynamic;
        // The load start is derived from its end; for example, elapsedRealtimeMs 50000 and
        // loadDurationMs 300 give a start of 49700.
        dashMediaSource.manifestLoadStartMs = elapsedRealtimeMs - loadDurationMs;
        dashMediaSource.manifestLoadEndMs = elapsedRealtimeMs;
        // Shifting the first id by the number of removed periods keeps the ids of surviving
        // periods unchanged across refreshes.
        dashMediaSource.firstPeriodId += removedPeriodCount;
        // The URI is replaced only if it still equals the URI this load used, so a manifest URI
        // changed elsewhere meanwhile is not overwritten. A Location element in the manifest wins
        // over the last opened URI.
        synchronized (dashMediaSource.manifestUriLock) {
            if (dashManifestData.dataSpec.uri.equals(dashMediaSource.manifestUri)) {
                Uri newLocationUri = dashMediaSource.manifest.location;
                dashMediaSource.manifestUri = newLocationUri == null
                        ? ReasonKeys.requireNonNull(dashManifestData.dataSource.lastOpenedUri)
                        : newLocationUri;
            }
        }

        DashManifest unsyncedManifest =
                dashMediaSource.manifest;
        // The clock offset is resolved only for dynamic manifests, and only while it is still
        // unset, so later refreshes skip straight to processManifest.
        if (unsyncedManifest.dynamic
                && dashMediaSource.elapsedRealtimeOffsetMs == -9223372036854775807L) {
            EnvelopeDraft utcTimingElement = unsyncedManifest.utcTiming;
            if (utcTimingElement != null) {
                String schemeIdUri = (String) utcTimingElement.target;
                // The direct schemes carry the time in the element itself, the http-iso and
                // http-xsdate schemes use their own parser for a fetched value, and the ntp
                // schemes share the NTP path with manifests that have no timing element. Any other
                // scheme ends in onUtcTimingError.
                if (!Objects.equals(schemeIdUri, "urn:mpeg:dash:utc:direct:2014")
                        && !Objects.equals(schemeIdUri, "urn:mpeg:dash:utc:direct:2012")) {
                    if (!Objects.equals(schemeIdUri, "urn:mpeg:dash:utc:http-iso:2014")
                            && !Objects.equals(schemeIdUri, "urn:mpeg:dash:utc:http-iso:2012")) {
                        if (!Objects.equals(schemeIdUri, "urn:mpeg:dash:utc:http-xsdate:2014")
                                && !Objects.equals(schemeIdUri, "urn:mpeg:dash:utc:http-xsdate:2012")) {
                            if (!Objects.equals(schemeIdUri, "urn:mpeg:dash:utc:ntp:2014")
                                    && !Objects.equals(schemeIdUri, "urn:mpeg:dash:utc:ntp:2012")) {
                                dashMediaSource.onUtcTimingError(
                                        new IOException("Unsupported UTC timing scheme"));
                                return;
                            }

                            dashMediaSource.loadNtpTimeOffset();
                            return;
                        }

                        dashMediaSource.resolveUtcTiming(
                                utcTimingElement,
                                new TimingParser(
                                        7));
                        return;
                    }

                    dashMediaSource.resolveUtcTiming(
                            utcTimingElement,
                            new IsoTimeParser());
                    return;
                }

                try {
                    // The offset is the server time parsed from the element minus the local time
                    // when the load ended; a parse failure goes to onUtcTimingError instead of
                    // processing the manifest.
                    dashMediaSource.elapsedRealtimeOffsetMs =
                            BinarySearch.parseDateTime((String) utcTimingElement.payload)
                                    - dashMediaSource.manifestLoadEndMs;
                    dashMediaSource.processManifest(true);
                } catch (ParserException e) {
                    dashMediaSource.onUtcTimingError(e);
                }
                return;
            }

            dashMediaSource.loadNtpTimeOffset();
            return;
        }

        dashMediaSource.processManifest(true);
    }

    /**
     * Logs the completed URL, then applies the patch file only if PatchTask.verify accepts it;
     * otherwise it reports code 108 and nothing is applied.
     */
    @Override
    public void onPostExecute(HttpRequest2 httpRequest, DownloadResult result) {
        TraceLogger logger = LoggerFactory.getTraceLogger();
        StringBuilder patchTaskArr = new StringBuilder(100);
        patchTaskArr.append("download newFile completed url=");
        PatchTask privateSave = (PatchTask) this.target;
        patchTaskArr.append(privateSave.url);
        String sb = patchTaskArr.toString();
        String str = "ZRetryPatcher";
        logger.debug(str, sb);
        if (PatchTask.verify(privateSave)) {
            Reporter.applyPatch(privateSave.patchFile);
        } else {
            Reporter.reportError(108);
        }
    }

    @Override
    public void onPreExecute(HttpRequest2 httpRequest) {
    }

    @Override
    public void onProgressUpdate(HttpRequest2 httpRequest, double progress) {
        ((PatchTask) this.target).getClass();
    }

    @Override
    public void onSurfaceAvailable() {
    }

    /**
     * The completer is set only after close returns, so anything waiting on it resumes after the
     * session is closed.
     */
    @Override
    public void onSurfaceCleanup() {
        SurfaceSession preview =
                (SurfaceSession) this.target;
        preview.close();
        preview.completer.set(null);
    }

    /**
     * Only casts the result; a non-null value that is not a Void throws ClassCastException.
     */
    @Override
    public void onVoidResult(Object o) {
        Void ignored = (Void) o;
    }

    /**
     * Reads the sample from data[offset, offset + length) as a series of boxes, each with a 4-byte
     * size (which includes the 8-byte header) and a 4-byte type. Cue boxes are turned into cues,
     * and all other boxes are skipped by their size. All cues are delivered to the consumer in one
     * CueResult whose two time fields are unset.
     */
    @Override
    public void parseWebvttSample(
            byte[] data,
            int offset,
            int length,
            ParseOptions parsingInfo,
            ValueConsumer closure) {
        DataReader parsableByteArray =
                (DataReader) this.target;
        int limit = offset + length;
        parsableByteArray.reset(limit, data);
        parsableByteArray.setPosition(offset);
        ArrayList cueBuilders = new ArrayList();

        while (parsableByteArray.bytesLeft() > 0) {
            boolean isBoxHeaderAvailable = parsableByteArray.bytesLeft() >= 8;
            // Fewer than 8 bytes left at the top level means a truncated header; checkInput fails
            // the parse instead of reading past the limit.
            Checks.checkInput("Incomplete Mp4Webvtt Top Level box header found.", isBoxHeaderAvailable);
            int boxSize = parsableByteArray.readInt();
            int boxType = parsableByteArray.readInt();
            // 'vttc' cue box
            if (boxType == 1987343459) {
                CharSequence cueSettings = null;
                CaptionLine cueBuilder = null;
                // remainingChildrenSize counts the child bytes still unread inside this cue box.
                // Example: a cue box of size 21 holding one child of size 13 starts at 13, drops
                // to 5 after the child header and to 0 after its 5-byte payload.
                for (int remainingChildrenSize = boxSize - 8; remainingChildrenSize > 0; ) {
                    isBoxHeaderAvailable = remainingChildrenSize >= 8;
                    Checks.checkInput("Incomplete vtt cue box header found.", isBoxHeaderAvailable);
                    int childBoxSize = parsableByteArray.readInt();
                    int childBoxType = parsableByteArray.readInt();
                    remainingChildrenSize -= 8;
                    int payloadLength = childBoxSize - 8;
                    byte[] data2 = parsableByteArray.data;
                    int position = parsableByteArray.position;
                    String unescapedStr = BinarySearch.DEFAULT_TEXT;
                    // Every child's payload is decoded as UTF-8 and skipped, whatever its type, so
                    // the reader stays aligned even for child types that are ignored.
                    String payloadText =
                            new String(data2, position, payloadLength, StandardCharsets.UTF_8);
                    parsableByteArray.skipBytes(payloadLength);
                    remainingChildrenSize -= payloadLength;
                    // 'sttg' settings box, 'payl' payload box
                    if (childBoxType == 1937011815) {
                        CueBuilder cueBuilder2 = new CueBuilder();
                        CueParser.parseSettings(payloadText, cueBuilder2);
                        cueBuilder = cueBuilder2.build();
                    } else if (childBoxType == 1885436268) {
                        cueSettings = CueParser.parseText(null, payloadText.trim(), Collections.EMPTY_LIST);
                    }
                }

                // A cue box without a payload child still produces a cue, with empty text.
                if (cueSettings == null) {
                    cueSettings = "";
                }

                if (cueBuilder != null) {
                    cueBuilder.text = cueSettings;
                    cueBuilder.textAlignment = null;
                    cueBuilders.add(cueBuilder.build());
                } else {
                    Pattern cueHeaderPattern = CueParser.CUE_HEADER;
                    CueBuilder cueBuilder2 = new CueBuilder();
                    cueBuilder2.text = cueSettings;
                    cueBuilders.add(cueBuilder2.build().build());
                }
            } else {
                int payloadSize = boxSize - 8;
                parsableByteArray.skipBytes(payloadSize);
            }
        }

        closure.accept(new CueResult(-9223372036854775807L, -9223372036854775807L, cueBuilders));
    }

    /**
     * Splits each line at its first colon, dropping at most one whitespace character after it, and
     * adds the pair through addHeader. Lines without a colon are ignored, and later colons stay in
     * the value; for example, "Session:abc:60" gives name "Session" and value "abc:60".
     */
    public void parseHeaders(List data) {
        for (int lineNo = 0; lineNo < data.size(); lineNo++) {
            String line = (String) data.get(lineNo);
            String UNESCAPE_PATTERN_STR = BinarySearch.DEFAULT_TEXT;
            String[] header = line.split(":\\s?", 2);
            if (header.length == 2) {
                addHeader(header[0], header[1]);
            }
        }
    }

    @Override
    public void reportPermissionInProgress() {
        ((V9.r_2) this.target)
                .error(
                        "permissionRequestInProgress", "Another permission request is already in progress", null);
    }

    @Override
    public void reportSuccess(boolean didDisplay) {
        ((V9.r_2) this.target).success(didDisplay);
    }

    /**
     * Replies with a type-4, version-1 message whose JSON data holds the message key under "k".
     * Any failure while building or sending it is logged and not propagated to the caller.
     */
    @Override
    public void send(PushMessage message) {
        try {
            Message2 pushMsg = new Message2();
            pushMsg.type = 4;
            pushMsg.version = 1;
            JSONObject data = new JSONObject();
            data.put("k", message.key);
            String jsonData = data.toString();
            pushMsg.setData(jsonData);
            LogUtil.d(NotificationHandler.TAG, "processPacket() respPacket will be sent. dataResp:" + data.toString());
            ((NotificationHandler) this.target).connection.getSender().send(pushMsg);
        } catch (Exception e) {
            LogUtil.w(NotificationHandler.TAG, "Error occurred " + e.getMessage());
        }
    }

    /**
     * Maps a cursor kind name to a platform pointer-icon type and applies it to the view held by
     * the RegexMatch target. The table is built once and then kept in a static field shared by
     * every instance. Several names share one value, such as move and allScroll.
     */
    public void setCursor(String deviceKind) {
        PointerView pointerView =
                (PointerView) ((RegexMatch) this.target).view;
        Integer basic = 1000;
        // Cursor kind to system pointer icon type, built on first use.
        if (RegexMatch.systemCursorIds == null) {
            JournalEvent cursors = new JournalEvent(0);
            cursors.put("alias", 1010);
            Integer allScroll = 1013;
            cursors.put("allScroll", allScroll);
            cursors.put("basic", basic);
            cursors.put("cell", 1006);
            cursors.put("click", 1002);
            cursors.put("contextMenu", 1001);
            cursors.put("copy", 1011);
            Integer noDrop = 1012;
            cursors.put("forbidden", noDrop);
            cursors.put("grab", 1020);
            cursors.put("grabbing", 1021);
            cursors.put("help", 1003);
            cursors.put("move", allScroll);
            cursors.put("none", 0);
            cursors.put("noDrop", noDrop);
            cursors.put("precise", 1007);
            cursors.put("text", 1008);
            Integer horizontalDoubleArrow = 1014;
            cursors.put("resizeColumn", horizontalDoubleArrow);
            Integer verticalDoubleArrow = 1015;
            cursors.put("resizeDown", verticalDoubleArrow);
            Integer upRightDiagonal = 1016;
            cursors.put("resizeDownLeft", upRightDiagonal);
            Integer upLeftDiagonal = 1017;
            cursors.put("resizeDownRight", upLeftDiagonal);
            cursors.put("resizeLeft", horizontalDoubleArrow);
            cursors.put("resizeLeftRight", horizontalDoubleArrow);
            cursors.put("resizeRight", horizontalDoubleArrow);
            cursors.put("resizeRow", verticalDoubleArrow);
            cursors.put("resizeUp", verticalDoubleArrow);
            cursors.put("resizeUpDown", verticalDoubleArrow);
            cursors.put("resizeUpLeft", upLeftDiagonal);
            cursors.put("resizeUpRight", upRightDiagonal);
            cursors.put("resizeUpLeftDownRight", upLeftDiagonal);
            cursors.put("resizeUpRightDownLeft", upRightDiagonal);
            cursors.put("verticalText", 1009);
            cursors.put("wait", 1004);
            cursors.put("zoomIn", 1018);
            cursors.put("zoomOut", 1019);
            RegexMatch.systemCursorIds = cursors;
        }
        // Unknown kind names fall back to the value stored for "basic", 1000.
        int type2 = (Integer) RegexMatch.systemCursorIds.getOrDefault(deviceKind, basic);
        PointerIcon pointerIcon = PointerIcon.getSystemIcon(((HostView) pointerView).getContext(), type2);
        pointerView.setPointerIcon(pointerIcon);
    }

    /**
     * The value is written into slot 0 before countDown, so a thread released from the latch's
     * await sees the stored string.
     */
    @Override
    public void setResult(Object result) {
        String str = (String) result;
        PendingResult taskInfo =
                (PendingResult) this.target;
        ((Object[]) taskInfo.results)[0] = str;
        ((CountDownLatch) taskInfo.latch).countDown();
    }

    /**
     * Runs the repository's use-count task on the main thread. When called from another thread, it
     * posts the task and blocks for up to 30000 ms, failing if the post is refused or the wait
     * times out. It then shuts down the camera instance, if any, under that instance's lock,
     * stores the resulting future and clears cached camera state under the repository lock, and
     * resets the configuration.
     */
    @Override
    public void shutdownCamera(Throwable terminationCause) {
        SecureStorage cameraRepository =
                (SecureStorage) this.target;
        E_2 decrementUseCountTask =
                new E_2(3, cameraRepository);
        if (ThreadGuard.isMainThread()) {
            decrementUseCountTask.run();
        } else {
            CountDownLatch countDownLatch = new CountDownLatch(1);
            Handler mainThreadHandler = new Handler(Looper.getMainLooper());
            boolean warp = mainThreadHandler.post(new ShutdownRunnable(6, decrementUseCountTask, countDownLatch)
            );
            Preconditions.checkState(
                    "Unable to post to main thread", warp);

            try {
                long timeout = 30000;
                boolean finished =
                        countDownLatch.await(timeout,
                                TimeUnit.MILLISECONDS
                        );
                if (!finished) {
                    throw new IllegalStateException("Timeout to wait main thread execution");
                }
            } catch (InterruptedException ex) {
                // An interrupt while waiting is wrapped in an unchecked exception rather than
                // returned, so the shutdown steps below do not run.
                throw new NoWhenBranchMatchedException(ex);
            }
        }

        Controller shutdownFuture;
        PayloadCodec currentCameraX = (PayloadCodec) cameraRepository.cameraX;
        if (currentCameraX != null) {
            Intrinsics.checkNotNull(currentCameraX);

            JournalStore cameraReadyFuture = currentCameraX.registry;
            cameraReadyFuture.getClass();
            CollectionOps.removeMatching(cameraReadyFuture.entries, new LambdaDispatcher(9, cameraRepository));
            PayloadCodec cameraX = (PayloadCodec) cameraRepository.cameraX;
            Intrinsics.checkNotNull(cameraX);
            Object lock = cameraX.lock;
            synchronized (lock) {
                // Pending callbacks tagged with "retry_token" are removed before the state is
                // read, so none of them runs against a camera that is being shut down.
                cameraX.handler.removeCallbacksAndMessages("retry_token");
                // The ordinal tests depend on the declaration order of CameraState: 0 shuts down
                // with an already-complete future, 1 throws, and 2 or 3 stop the executor and
                // start a shutdown task. Any other ordinal reuses the stored shutdown future, so
                // reordering the enum constants changes this behavior.
                int ordinal = cameraX.state.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        throw new IllegalStateException("CameraX could not be shutdown when it is initializing.");
                    }
                    if (ordinal == 2 || ordinal == 3) {
                        cameraX.state = CameraState.SHUTDOWN;
                        PayloadCodec.shutdownExecutor(cameraX.executor);
                        cameraX.shutdownFuture =
                                AsyncUtil.getFuture(new ShutdownTask(7, cameraX));
                    }
                    shutdownFuture = cameraX.shutdownFuture;
                } else {
                    cameraX.state = CameraState.SHUTDOWN;
                    shutdownFuture = ImmediateFutures.EMPTY;
                }
            }
        } else {
            shutdownFuture = ImmediateFutures.EMPTY;
        }

        Intrinsics.checkNotNull(shutdownFuture);
        // The init future is cleared and the camera caches are emptied under the same lock that
        // stores the shutdown future.
        synchronized (cameraRepository.lock) {
            cameraRepository.initFuture = null;
            cameraRepository.shutdownFuture = shutdownFuture;
            ((HashMap) cameraRepository.cameraInfos).clear();
            ((HashSet) cameraRepository.activeCameras).clear();
        }

        cameraRepository.configure(null, null);
    }

    /**
     * Builds the event channel name, adding "." plus instanceName when it is non-empty; for
     * example, instanceName "3" gives a name ending in "videoEvents.3". It attaches a stream
     * handler to that channel and returns an adapter whose target is the same bindings object that
     * the handler's helper wraps.
     */
    public static CallbackAdapter openVideoEventChannel(
            V9.g_2 binaryMessenger, String instanceName) {
        EnvelopeDraft bindings =
                new EnvelopeDraft(13);
        DnsPrefs helper =
                new DnsPrefs(20, bindings);
        Intrinsics.checkNotNullParameter(binaryMessenger, "messenger");
        Intrinsics.checkNotNullParameter(instanceName, "instanceName");
        int len = instanceName.length();
        String pigeonVar_channelName;
        if (len > 0) {
            pigeonVar_channelName = "dev.flutter.pigeon.video_player_android.VideoEventChannel.videoEvents."
                    .concat(instanceName);
        } else {
            pigeonVar_channelName = "dev.flutter.pigeon.video_player_android.VideoEventChannel.videoEvents";
        }

        TextInputDelegate redirectChannelHandler =
                new TextInputDelegate(23, helper);
        HmacParams basicMessageChannel =
                new HmacParams(binaryMessenger, pigeonVar_channelName, StringCodec.INSTANCE);
        basicMessageChannel.setStreamHandler(redirectChannelHandler);
        return new CallbackAdapter(bindings);
    }

    @Override
    public String[] getSupportedFeatures2() {
        return ((WebViewProviderFactoryBoundaryInterface) this.target).getSupportedFeatures();
    }

    @Override
    public Object get() {
        return target;
    }

    /**
     * The raw object from the target is converted to the boundary interface through BoundaryCasts
     * before it is returned; getWebkitToCompatConverter below works the same way.
     */
    @Override
    public StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) BoundaryCasts.castTo(StaticsBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) target).getStatics());
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return (WebkitToCompatConverterBoundaryInterface) BoundaryCasts.castTo(WebkitToCompatConverterBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) target).getWebkitToCompatConverter());
    }

    @Override
    public int getReplacementBehavior() {
        return 2;
    }

    /**
     * Returns true when the only argument is a Wire message or a protobuf v3 message, or else when
     * the method's return type is supported by either codec. Any exception is logged and gives
     * false.
     */
    public static boolean isSerializable(Method method, Object[] args) {
        try {
            RtcAlias.initialize();
            if (args != null && args.length == 1) {
                Object autoFlush =
                        args[0];
                RtcAlias.wireCodec();
                boolean isAssignableFrom = false;
                if (autoFlush instanceof com.mpaas.thirdparty.squareup.wire.Message) {
                    isAssignableFrom = true;
                } else {
                    MessageRecordStore codecAdapter = RtcAlias.googleCodec();
                    // A null single argument is only logged, and the decision falls through to the
                    // return-type check.
                    if (autoFlush == null) {
                        SocketUtil.warn("GoogleProtobuf3CodecImpl", "[isPBBean] object is null.");
                    } else {
                        Class<?> clazz = autoFlush.getClass();
                        Class cls = (Class) codecAdapter.messageV3Class;
                        // The GeneratedMessageV3 class is looked up once and cached in the codec
                        // adapter. If the lookup fails, nothing is cached, the lookup is tried
                        // again on the next call, and only isMessageType decides.
                        if (cls == null) {
                            try {
                                cls = Class.forName("com.google.protobuf.GeneratedMessageV3");
                                codecAdapter.messageV3Class = cls;
                            } catch (Throwable th) {
                                cls = null;
                            }
                        }

                        boolean isAccessible;
                        if (cls == null) {
                            isAccessible = codecAdapter.isMessageType(clazz);
                        } else {
                            isAccessible = cls.isAssignableFrom(clazz) || codecAdapter.isMessageType(clazz);
                        }

                        isAssignableFrom = isAccessible;
                    }
                }

                if (isAssignableFrom) {
                    return true;
                }
            }

            Class returnType = method.getReturnType();
            boolean valueReady =
                    RtcAlias.wireCodec().isPbBean(returnType)
                            || RtcAlias.googleCodec().supports(returnType);

            return valueReady;
        } catch (Exception e) {
            SocketUtil.error("SerializerFactory", e);
            return false;
        }
    }

    public CallbackAdapter(Object mTarget) {
        target = mTarget;
    }

    /**
     * Leaves target null; methods that dereference the cast target will then fail.
     */
    public CallbackAdapter() {
    }

    /**
     * Kind 10 registers a handler on the "flutter/scribe" channel using ChannelCodec; every other
     * value registers on "flutter/mousecursor" using DefaultCodec. Both handlers wrap this
     * adapter, and this constructor does not assign target.
     */
    public CallbackAdapter(V9.g_2 messenger, int channelKind) {
        switch (channelKind) {
            case 10:
                {
                    DnsPrefs prefs = new DnsPrefs(13, this);
                    new V9.s_2(messenger, "flutter/scribe", ChannelCodec.INSTANCE, null)
                            .b(prefs);
                    return;
                }
            default:
                {
                    DnsPrefs prefs = new DnsPrefs(12, this);
                    new V9.s_2(messenger, "flutter/mousecursor", DefaultCodec.INSTANCE, null)
                            .b(prefs);
                    return;
                }
        }
    }

    /**
     * Calls this(25) first, so target is already a DnsPrefs when addHeader runs. The Session
     * header is added only for a non-null id; for example, a null id with count 2 yields only
     * User-Agent and CSeq "2".
     */
    public CallbackAdapter(String contentBase, String sessionId, int setupWithSdpTrackList) {
        this(25);
        addHeader("User-Agent", contentBase);
        addHeader("CSeq", String.valueOf(setupWithSdpTrackList));
        if (sessionId != null) {
            addHeader("Session", sessionId);
        }
    }

    /**
     * The code picks what target holds; any value not listed, not just unknown ones, gets the
     * LinkedHashSet that addLensFacing expects.
     */
    public CallbackAdapter(int declaredFields) {
        switch (declaredFields) {
            case 21:
                target = new DataReader();
                break;
            case 22:
                target = new SparseArray();
                break;
            case 23:
                // The true flag makes the map access-ordered, so iteration runs from least to most
                // recently accessed entry.
                target = new LinkedHashMap(0, 0.75F, true);
                break;
            case 25:
                target = new DnsPrefs(15, false);
                break;
            case 27:
                ExtraCroppingQuirk quirk =
                        (ExtraCroppingQuirk)
                                QuirkFinder.get(ExtraCroppingQuirk.class);
                target = quirk;
                break;
            default:
                target = new LinkedHashSet();
                break;
        }
    }

    // Rethrows a checked exception (such as a RemoteException) without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is unchecked at run time, so the original throwable propagates
        // unchanged; the declared return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
