/*
 * Bundles many unrelated roles into one class: a MediaCodec adapter, a camera opener, listeners
 * for audio input buffers and capture futures, a work-token registry, a binary string writer,
 * share and platform method-channel handlers, reflective transport lookups and component-metadata
 * discovery. Each instance carries a kind code plus a target and a payload whose types depend on
 * the constructor that built it. Most methods simply cast those two fields to the types their role
 * needs, so an instance only works with the methods of its own role and other calls fail with
 * ClassCastException. Only onEvent, onFailure and toString branch on kind. Static helpers turn
 * JSON into system-bar settings and reach transport classes by reflection.
 */
package app.codec;

import app.audio.AudioSource;
import app.audio.AudioStream;
import app.audio.AudioStreamException;
import app.audio.ReadResult;

import app.audiocallbacks.AudioSourceCallback;

import app.batch.CaptureBatch;

import app.binder.ServiceProxyBase;
import app.binder.StubHelper;

import app.callbacks.CallbackTask;

import app.calls.ConfigHolder;

import app.camera.CameraIds;

import app.capture.CaptureException;

import chain.MessageHandlerBase;

import V9.s_2;
import io.flutter.plugin.common.MethodCall;
import app.channel.ChannelCodec;
import V9.r_2;
import app.channel.EventSinkImpl;
import V9.q;

import app.common.Assertions;
import app.common.CameraLog;
import app.common.EnvFlags;
import app.common.StateChecks;
import app.common.TargetNames;
import app.common.Threads;

import app.context.EmptyContext;

import app.crypto.CryptoInfoHolder;

import app.discovery.ServiceTarget;

import app.dispatch.CaptureRequest;
import app.dispatch.DispatchTask;

import app.encoder.BufferProvider;
import app.encoder.InputBuffer;

import V9.g_2;

import app.frames.FrameListener;

import app.futures.FutureListener;

import app.platform.PlatformHandler;

import app.highavail.HighAvailWorker;

import app.inject.CameraManagerProvider;

import app.jobs.JobKey;
import app.jobs.ParentJob;

import app.logging.ErrorLog;

import app.loudness.LoudnessRegistry;

import app.mediacodec.CodecAdapter;
import app.mediacodec.FrameRenderedRelay;

import app.pipeline.CaptureError;
import app.pipeline.CaptureSession;
import app.pipeline.CaptureStage;
import app.pipeline.CaptureState;

import app.platform.IconBrightness;
import app.platform.SystemBarOverlay;

import app.push4.MessageProcessor;

import app.registrar.ComponentEntry;

import app.remote.RemoteClient;
import app.remote.RemoteListener;
import app.remote.RemoteRequest;
import app.remote.RemoteService;
import app.remote.ResultBinder;

import app.runnables.SwitchTask;

import app.share.ShareResultManager;

import app.style.SystemBarStyle;

import app.support.ContextFlags;
import app.support.PendingTasks;
import app.support.SharedHandler;
import app.support.TransportLog;

import app.surface.OutputEdge;
import app.surface.OutputSurface;
import app.surface.ProcessorNode;

import app.tasks.CompletionListener;
import app.tasks.CompletionSource;
import app.tasks.PendingTask;

import app.threading.CameraInfo;

import app.transport.TransportContext;

import app.util.Preconditions;

import app.video.VideoErrorEvent;
import app.video.VideoEvent;

import app.bridge.TaggedDelegate;

import app.work.TokenRegistry;

import app.workid.WorkId;

import app.worktoken.RunToken;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Trace;
import android.util.Log;
import android.view.Surface;

import com.alipay.pushsdk.push.NotificationService;
import com.alipay.pushsdk.v2.IMessageSender;

import dev.fluttercommunity.plus.share.SharePlusPendingIntent;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Multi-purpose holder; which role an instance plays is selected by {@code kind}.
 */
public final class EnvelopeDraft implements ConfigHolder, FutureListener, CodecAdapter, CompletionListener, q {
    public static boolean enabled;
    /**
     * Shared instance handed out by getInstance; volatile so the double-checked creation there
     * never publishes a partly built object to another thread.
     */
    public static volatile EnvelopeDraft instance;
    /**
     * Role selector: onEvent and onFailure treat 5 and 10 as capture cases and every other value
     * as the audio case, and toString treats 17 as a string pair; the typed constructors fix it at
     * 1, 7, 8, 9, 11, 18, 22 or 23.
     */
    public final int kind;
    /**
     * Role-dependent collaborator, for example the MediaCodec for the codec adapter, the camera
     * manager provider for camera opening, or the token registry for work results.
     */
    public Object target;
    /**
     * Role-dependent data, lock or output stream; volatile because getExtTransportManager reads it
     * without holding the lock before its locked recheck.
     */
    public volatile Object payload;

    public EnvelopeDraft(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Looks up a switch value through a reflectively loaded class; any failure, including a
     * missing class, is logged and yields null, so callers must handle null as "no value".
     */
    public static String getSwitchValue(String key) {
        try {
            Class<?> cls = Class.forName("com.alipay.mobile.common.transportext.biz.util.SwitchBridge");
            Method method = cls.getMethod("getSwitchFromOriginal", String.class);
            String result = (String) method.invoke(cls, key);
            TransportLog.debug("ExtTransportOffice", "key=[" + key + "] value=[" + result + "]");
            return result;
        } catch (Throwable th) {
            TransportLog.error("ExtTransportOffice", th);
            return null;
        }
    }

    /**
     * Reports online state and link to a reflectively loaded network checker; every Throwable is
     * logged and swallowed, so callers never see a failure here.
     */
    public static void notifyNetworkState(String link, boolean isOnline) {
        try {
            Class<?> networkCheckClass = Class.forName("com.alipay.mobile.common.transportext.biz.diagnose.network.NetworkCheck");
            Method method = networkCheckClass.getMethod("networkStateNotifyFromHttpWorker", Boolean.TYPE, String.class);
            method.invoke(networkCheckClass.getClass(), isOnline, link);
            TransportLog.info("ExtTransportOffice", "ExtTPOffice , networkStateNotifyFromHttpWorker " + isOnline);
        } catch (Throwable t) {
            ErrorLog.logAppended(t, new StringBuilder("networkStateNotify: "), "ExtTransportOffice");
        }
    }

    /**
     * Maps each JSON string to an overlay value; the returned list keeps input order, and an empty
     * array gives an empty list.
     */
    public static ArrayList parseOverlays(EnvelopeDraft base, JSONArray systemBarOverlay) throws NoSuchFieldException, JSONException {
        ArrayList<SystemBarOverlay> overlays = new ArrayList<>();
        for (int i = 0; i < systemBarOverlay.length(); i++) {
            String value = systemBarOverlay.getString(i);
            SystemBarOverlay overlay = SystemBarOverlay.fromValue(value);
            int ordinal = overlay.ordinal();
            // Ordinal 0 becomes TOP_OVERLAYS and ordinal 1 BOTTOM_OVERLAYS; any other ordinal is
            // skipped without adding anything, so duplicates in the input give duplicates in the
            // list.
            if (ordinal != 0) {
                if (ordinal == 1) {
                    overlays.add(SystemBarOverlay.BOTTOM_OVERLAYS);
                }
            } else {
                overlays.add(SystemBarOverlay.TOP_OVERLAYS);
            }
        }
        return overlays;
    }

    /**
     * Each key that is missing or JSON null passes null for that field, so only the keys present
     * are filled; a present key of the wrong type throws JSONException.
     */
    public static SystemBarStyle parseSystemBarStyle(EnvelopeDraft base, JSONObject systemBarStyle) throws NoSuchFieldException, JSONException {
        return new SystemBarStyle(!systemBarStyle.isNull("statusBarColor") ? Integer.valueOf(systemBarStyle.getInt("statusBarColor")) : null, !systemBarStyle.isNull("statusBarIconBrightness") ? IconBrightness.fromValue(systemBarStyle.getString("statusBarIconBrightness")) : null, !systemBarStyle.isNull("systemStatusBarContrastEnforced") ? Boolean.valueOf(systemBarStyle.getBoolean("systemStatusBarContrastEnforced")) : null, !systemBarStyle.isNull("systemNavigationBarColor") ? Integer.valueOf(systemBarStyle.getInt("systemNavigationBarColor")) : null, !systemBarStyle.isNull("systemNavigationBarIconBrightness") ? IconBrightness.fromValue(systemBarStyle.getString("systemNavigationBarIconBrightness")) : null, !systemBarStyle.isNull("systemNavigationBarDividerColor") ? Integer.valueOf(systemBarStyle.getInt("systemNavigationBarDividerColor")) : null, !systemBarStyle.isNull("systemNavigationBarContrastEnforced") ? Boolean.valueOf(systemBarStyle.getBoolean("systemNavigationBarContrastEnforced")) : null, 6);
    }

    public static final EnvelopeDraft getInstance() {
        // First check runs without locking for speed; the second, inside the class lock, stops two
        // threads from each creating an instance.
        if (instance == null) {
            synchronized (EnvelopeDraft.class) {
                if (instance == null) {
                    // Created with target and payload left null; the transport manager is loaded
                    // into payload later by getExtTransportManager.
                    instance = new EnvelopeDraft(0, false);
                }
            }
        }
        return instance;
    }

    /**
     * True only when either flag source enables the feature and the manager class can be
     * instantiated; any exception from the flag checks is logged and reported as false.
     */
    public boolean isExtTransportEnabled(Context context) {
        try {
            boolean isExpEnable = ContextFlags.isEnabled(context) || EnvFlags.isEnabled();
            if (isExpEnable) {
                return getExtTransportManager() != null;
            }
        } catch (Throwable th) {
            TransportLog.info("ExtTransportOffice", "isEnableExtTransport: " + th.toString());
        }
        return false;
    }

    /**
     * Drains the queued video events to the event sink in arrival order, then empties the queue;
     * the kind 13 constructor creates such an empty list payload.
     */
    public void flushPending() {
        ArrayList arrayList = (ArrayList) this.payload;

        TaggedDelegate methodChannelDelegate = (TaggedDelegate) this.target;
        // With no delegate the queue is kept untouched, so events wait until a later call finds a
        // delegate.
        if (methodChannelDelegate == null) {
            return;
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Object obj = it.next();
            // Error events are sent as an error with code "VideoError" and the event message;
            // every other element must be a VideoEvent and is sent as a success value.
            if (obj instanceof VideoErrorEvent) {
                VideoErrorEvent vse = (VideoErrorEvent) obj;
                TaggedDelegate errorDelegate = (TaggedDelegate) this.target;
                vse.getClass();
                String str = vse.message;
                errorDelegate.getClass();
                ((EventSinkImpl) errorDelegate.target).error("VideoError", str, null);
            } else {
                TaggedDelegate eventDelegate = (TaggedDelegate) this.target;
                VideoEvent vie = (VideoEvent) obj;
                ((EventSinkImpl) eventDelegate.target).success(vie);
            }
        }
        // Cleared only after all elements are sent; if a send throws, the whole list, including
        // events already sent, stays queued.
        arrayList.clear();
    }

    /**
     * Opens the camera with the state callback; the executor and handler both come from the thread
     * provider held in payload.
     */
    public void openCameraDevice(String cameraId, CameraDevice.StateCallback stateCallback) throws CameraAccessException {
        CameraInfo executorProvider = (CameraInfo) this.payload;
        CameraManager cameraManager = (CameraManager) ((CameraManagerProvider) this.target).get();
        String traceSessionName = CameraIds.format(cameraId) + "#openCamera";
        // The trace section is named from the formatted camera id plus "#openCamera" and ended in
        // finally, so sections stay balanced even when openCamera throws CameraAccessException.
        try {
            Trace.beginSection(traceSessionName);
            // API 28 and later use the executor overload, which requires a non-null executor;
            // older levels fall back to the handler overload.
            if (Build.VERSION.SDK_INT >= 28) {
                Preconditions.checkNotNull(cameraManager);
                Executor stateCallbackExecutor = (Executor) executorProvider.lazyExecutor.getValue();
                Preconditions.checkParameter(stateCallbackExecutor, "executor");
                cameraManager.openCamera(cameraId, stateCallbackExecutor, stateCallback);
            } else {
                cameraManager.openCamera(cameraId, stateCallback, executorProvider.getHandler());
            }
        } finally {
            Trace.endSection();
        }
    }

    /**
     * Reads the token for a work id under the payload lock; the TokenRegistry constructor makes
     * that lock a private Object, so these reads never interleave with removePendingResult or
     * hasPendingResult.
     */
    public RunToken getPendingResult(WorkId id) {
        Preconditions.checkParameter(id, "id");
        RunToken token;
        synchronized (this.payload) {
            token = ((TokenRegistry) this.target).tokenFor(id);
        }
        return token;
    }

    /**
     * Removes and returns the token under the same lock used by the lookup methods.
     */
    public RunToken removePendingResult(WorkId id) {
        RunToken token;
        synchronized (this.payload) {
            token = ((TokenRegistry) this.target).remove(id);
        }
        return token;
    }

    /**
     * Writes a 4-byte length then each char as 2 bytes; "ab" becomes 4 + 2 × 2 = 8 bytes. A null
     * string throws NullPointerException before anything is written.
     */
    public void writeString(String str) throws IOException {
        DataOutputStream dataOutputStream = (DataOutputStream) this.payload;
        dataOutputStream.writeInt(str.length());
        for (int i = 0; i < str.length(); i++) {
            dataOutputStream.writeChar(str.charAt(i));
        }
    }

    @Override
    public void onEvent(Object obj) {
        // Success callback of a future; the event object's type depends on kind.
        switch (kind) {
            case 5:
                // Kind 5: the value carries nothing, only completion of the capture stage matters.
                Void unused = (Void) obj;
                ((CaptureStage) this.payload).completion.complete();
                break;
            case 10:
                // Kind 10: a downstream output surface arrived; it is handed to the processor node
                // unless the node was already released, in which case the surface is closed so it
                // is not leaked.
                OutputSurface output = (OutputSurface) obj;
                ProcessorNode node = (ProcessorNode) ((com.google.firebase.messaging.s_2) this.payload).c;
                output.getClass();
                if (!node.released.get()) {
                    node.submit(new DispatchTask(8, node, output), new SwitchTask(17, output));
                } else {
                    output.close();
                }
                break;
            default:
                // Default: an encoder input buffer to fill from the audio source.
                InputBuffer inputBuffer = (InputBuffer) obj;
                AudioSource audioSource = (AudioSource) this.payload;
                // A buffer from a source that has stopped or switched to another provider is
                // cancelled and no further read is scheduled from this callback.
                if (!audioSource.started || audioSource.bufferProvider != ((BufferProvider) this.target)) {
                    inputBuffer.cancel();
                } else {
                    // While silenced, reads come from the silent stream and the real stream is
                    // restarted at most once per retry interval.
                    if (audioSource.silenced) {
                        StateChecks.checkState(null, audioSource.retryStartNs > 0);
                        // Example: with retryStartNs at 1000 and an interval of 500, a restart is
                        // tried once nanoTime reaches 1500.
                        if (System.nanoTime() - audioSource.retryStartNs >= audioSource.retryIntervalNs) {
                            StateChecks.checkState(null, audioSource.silenced);
                            try {
                                audioSource.stream.start();
                                CameraLog.debug("AudioSource", "Retry start AudioStream succeed");
                                // On success the silent stream is stopped and reads switch back to
                                // the real stream on this same call.
                                audioSource.silentStream.stopped.set(true);
                                audioSource.silenced = false;
                            } catch (AudioStreamException audioStreamException) {
                                CameraLog.warnWithCause("AudioSource", "Retry start AudioStream failed", audioStreamException);
                                // On failure the retry clock restarts, so the next attempt waits a
                                // full interval again.
                                audioSource.retryStartNs = System.nanoTime();
                            }
                        }
                    }
                    // Read from the silent stream while the real stream could not be started.
                    AudioStream activeStream = audioSource.silenced ? audioSource.silentStream : audioSource.stream;
                    // A buffer already submitted or cancelled must not be filled again.
                    if (inputBuffer.finished.get()) {
                        throw new IllegalStateException("The buffer is submitted or canceled.");
                    }
                    ByteBuffer byteBuffer = inputBuffer.data;
                    ReadResult readResult = activeStream.read(byteBuffer);
                    int size = readResult.size;
                    long timestampNs = readResult.timestampNs;
                    // A read of zero or negative size cancels the buffer but still schedules the
                    // next read below.
                    if (size <= 0) {
                        CameraLog.warn("AudioSource", "Unable to read data from AudioStream.");
                        inputBuffer.cancel();
                    } else {
                        if (audioSource.muted) {
                            // Overwrite the read samples with zeros.
                            byte[] zeroBytes = audioSource.zeroBytes;
                            // The zero array is reused across reads and only reallocated when it
                            // is missing or smaller than this read.
                            if (zeroBytes == null || zeroBytes.length < size) {
                                audioSource.zeroBytes = new byte[size];
                            }
                            // Writing size zeros moves the position forward by size; the limit is
                            // set to that end and the position is restored, so the buffer holds
                            // exactly size silent bytes.
                            int startPosition = byteBuffer.position();
                            byteBuffer.put(audioSource.zeroBytes, 0, size);
                            byteBuffer.limit(byteBuffer.position()).position(startPosition);
                        }
                        Executor executor = audioSource.callbackExecutor;
                        // Amplitude is refreshed only when a callback executor is set and at least
                        // 200 nanoseconds of timestamp have passed since the last update.
                        if (executor != null && timestampNs - audioSource.lastAmplitudeNs >= 200) {
                            audioSource.lastAmplitudeNs = timestampNs;
                            AudioSourceCallback callback = audioSource.callback;
                            // Only format value 2 is measured, reading the bytes as 16-bit shorts
                            // from position to limit.
                            if (audioSource.audioFormat == 2) {
                                ShortBuffer samples = byteBuffer.asShortBuffer();
                                double maxAmplitude = 0.0d;
                                while (samples.hasRemaining()) {
                                    maxAmplitude = Math.max(maxAmplitude, (double) Math.abs((int) samples.get()));
                                }
                                // The peak is scaled by 32767; a peak sample of 16384 gives about
                                // 0.5, and -32768 gives slightly above 1.0.
                                audioSource.amplitude = maxAmplitude / 32767.0d;
                                if (callback != null) {
                                    executor.execute(new CallbackTask(11, audioSource, callback));
                                }
                            }
                        }
                        // Fixes the valid region to exactly the bytes read, starting at the
                        // current position.
                        byteBuffer.limit(byteBuffer.position() + size);
                        // Timestamp goes from nanoseconds to microseconds; 1,500,000 ns becomes
                        // 1,500 µs.
                        inputBuffer.setPresentationTimeUs(TimeUnit.NANOSECONDS.toMicros(timestampNs));
                        inputBuffer.submit();
                    }
                    // Schedules the next read whether this buffer was submitted or cancelled,
                    // keeping the read loop going while started.
                    audioSource.readNext();
                }
                break;
        }
    }

    @Override
    public void accept(Object obj, Object obj2) {
        // Sends the request to the remote service; the result binder reports back through the
        // listener and completes the completion source.
        RemoteListener listener = (RemoteListener) this.target;
        CompletionSource taskCompletionSource = (CompletionSource) obj2;
        com.google.android.gms.common.internal.a_2 client = (RemoteClient) obj;
        ResultBinder consumer = new ResultBinder(listener, taskCompletionSource, 0);
        ServiceProxyBase callback = (RemoteService) client.i();
        RemoteRequest request = (RemoteRequest) this.payload;
        Parcel data = callback.obtainData();
        int flag = StubHelper.FLAG;
        // The reply binder is written before the request parcelable, so the receiving side must
        // read them in that order.
        data.writeStrongBinder(consumer);
        StubHelper.writeParcelable(data, request);
        // One-way transaction with code 1: it returns without waiting, and results arrive only
        // through the binder.
        callback.transactOneWay(data, 1);
    }

    /**
     * Offset is always 0, so encrypted input starts at the beginning of the codec input buffer.
     */
    @Override
    public void queueSecureInput(int index, CryptoInfoHolder info, long presentationTimeUs, int flags) {
        ((MediaCodec) this.target).queueSecureInputBuffer(index, 0, info.cryptoInfo, presentationTimeUs, flags);
    }

    @Override
    public void queueInput(int index, int size, long presentationTimeUs, int flags) {
        ((MediaCodec) this.target).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    /**
     * Releases the output buffer without rendering it to the surface.
     */
    @Override
    public void releaseOutputIndex(int index) {
        ((MediaCodec) this.target).releaseOutputBuffer(index, false);
    }

    @Override
    public void onFailure(Throwable th) {
        // Failure callback of a future; the cause handling depends on kind.
        switch (kind) {
            case 5:
                CaptureStage stage = (CaptureStage) this.payload;
                CaptureBatch batch = (CaptureBatch) this.target;
                // Nothing is reported once the batch state is closed.
                if (!((CaptureState) batch.state).closed) {
                    // The id comes from the first request's tags and is -1 when absent; an empty
                    // request list throws IndexOutOfBoundsException here.
                    Object configId = ((CaptureRequest) ((ArrayList) batch.requests).get(0)).config.tags.get("CAPTURE_CONFIG_ID_KEY");
                    int captureConfigId = configId == null ? -1 : ((Integer) configId).intValue();
                    if (th instanceof CaptureException) {
                        SharedHandler handler = stage.handler;
                        CaptureException captureException = (CaptureException) th;
                        CaptureError error = new CaptureError(captureConfigId, captureException);
                        Threads.checkMainThread();
                        ((CaptureSession) handler.session).errorListener.accept(error);
                    } else {
                        SharedHandler handler = stage.handler;
                        // Causes that are not CaptureException are wrapped so the error listener
                        // always receives a CaptureException.
                        CaptureException captureException = new CaptureException(2, "Failed to submit capture request", th);
                        CaptureError error = new CaptureError(captureConfigId, captureException);
                        Threads.checkMainThread();
                        ((CaptureSession) handler.session).errorListener.accept(error);
                    }
                    // Completes the stage only after the error has been delivered.
                    stage.completion.complete();
                }
                break;
            case 10:
                int targets = ((OutputEdge) this.target).targets;
                // Target value 2 with cancellation is logged at debug level only; every other
                // failure is logged as a warning with its cause.
                if (targets == 2 && th instanceof CancellationException) {
                    CameraLog.debug("SurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
                } else {
                    CameraLog.warnWithCause("SurfaceProcessorNode", "Downstream node failed to provide Surface. Target: " + TargetNames.describe(targets), th);
                }
                break;
            default:
                AudioSource audioSource = (AudioSource) this.payload;
                // Failures from a provider the source no longer uses are ignored.
                if (audioSource.bufferProvider == ((BufferProvider) this.target)) {
                    CameraLog.debug("AudioSource", "Unable to get input buffer, the BufferProvider could be transitioning to INACTIVE state.");
                    // IllegalStateException is only logged; other errors are forwarded to the
                    // callback on its executor when both exist.
                    if (!(th instanceof IllegalStateException)) {

                        Executor executor = audioSource.callbackExecutor;
                        AudioSourceCallback callback = audioSource.callback;

                        if (executor != null && callback != null) {
                            executor.execute(new CallbackTask(8, callback, th));
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void flush() {
        ((MediaCodec) this.target).flush();
    }

    @Override
    public void detachOutput() {
        ((MediaCodec) this.target).detachOutputSurface();
    }

    @Override
    public ByteBuffer getInputBuffer(int index) {
        return ((MediaCodec) this.target).getInputBuffer(index);
    }

    @Override
    public ByteBuffer getOutputBuffer(int index) {
        return ((MediaCodec) this.target).getOutputBuffer(index);
    }

    @Override
    public MediaFormat getOutputFormat() {
        return ((MediaCodec) this.target).getOutputFormat();
    }

    @Override
    public void releaseOutputAt(int index, long renderTimestampNs) {
        ((MediaCodec) this.target).releaseOutputBuffer(index, renderTimestampNs);
    }

    @Override
    public int dequeueInputIndex() {
        return ((MediaCodec) this.target).dequeueInputBuffer(0L);
    }

    @Override
    public int dequeueOutputIndex(MediaCodec.BufferInfo info) {
        // Loops past INFO_OUTPUT_BUFFERS_CHANGED so callers only see a buffer index or another
        // status code; the zero timeout means each dequeue never blocks.
        int idx;
        do {
            idx = ((MediaCodec) this.target).dequeueOutputBuffer(info, 0L);
        } while (idx == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED);
        return idx;
    }

    @Override
    public void setScalingMode(int mode) {
        ((MediaCodec) this.target).setVideoScalingMode(mode);
    }

    /**
     * The relay receives this adapter with the listener, so frame events can be reported against
     * it.
     */
    @Override
    public void setFrameRenderedListener(FrameListener listener, Handler handler) {
        ((MediaCodec) this.target).setOnFrameRenderedListener(new FrameRenderedRelay(this, listener, 1), handler);
    }

    /**
     * Drops the finished task's completion source from the pending map; removing an absent key
     * does nothing.
     */
    @Override
    public void onComplete(PendingTask task) {
        PendingTasks tasks = (PendingTasks) this.payload;
        CompletionSource taskCompletionSource = (CompletionSource) this.target;
        ((Map) tasks.pending).remove(taskCompletionSource);
    }

    @Override
    public void onMethodCall(MethodCall call, final r_2 result) {
        // Handles share calls from the method channel, keeping at most one pending result in the
        // manager.
        ShareResultManager manager = (ShareResultManager) this.payload;
        Preconditions.checkParameter(call, "call");
        final Object arguments = call.arguments;
        // Non-map arguments throw before any manager state changes.
        if (!(arguments instanceof Map)) {
            throw new IllegalArgumentException("Map arguments expected");
        }
        Objects.requireNonNull(manager);
        // When no share was pending, the flag is cleared and this result becomes the pending one.
        if (manager.ready.compareAndSet(true, false)) {
            SharePlusPendingIntent.a = "";
            manager.ready.set(false);
            manager.callback = (r_2) result;
        } else {
            // Otherwise the previously pending result is answered with the unavailable marker
            // before this call takes over.
            if (manager.callback != null) {
                manager.callback.success("dev.fluttercommunity.plus/share/unavailable");
            }
            SharePlusPendingIntent.a = "";
            manager.ready.set(false);
            manager.callback = (r_2) result;
        }
        try {
            // Methods other than "share" answer notImplemented but leave this result stored as
            // pending.
            if (!Preconditions.areEqual(call.method, "share")) {
                ((r_2) result).notImplemented();
            } else {
                SharedHandler handler = (SharedHandler) this.target;
                Preconditions.checkNotNull(arguments);
                handler.share((Map) arguments);
            }
        } catch (Throwable th) {
            // On any failure the manager is reset to ready with no pending result, and the error
            // goes back to this call's result.
            manager.ready.set(true);
            manager.callback = null;
            ((r_2) result).error("Share failed", th.getMessage(), th);
        }
    }

    @Override
    public void attachOutputSurface(Surface surface) {
        ((MediaCodec) this.target).setOutputSurface(surface);
    }

    @Override
    public void subscribeVendorParameters(ArrayList names) {
        ((MediaCodec) this.target).subscribeToVendorParameters(names);
    }

    /**
     * Cancels the wrapped worker unless it already finished, then passes the cancel down the
     * delegate chain, so every linked instance is cancelled in turn.
     */
    public void cancelRequest() {
        HighAvailWorker worker = (HighAvailWorker) this.target;
        TransportLog.warn("HighAvailWorkerWrapper", "canceled by external, cancel the request: " + worker.request);
        if (!worker.done) {
            worker.cancel("CANCELED_BY_EXTERNAL");
        }
        EnvelopeDraft baseRender = ((TransportContext) this.payload).cancelDelegate;
        if (baseRender != null) {
            baseRender.cancelRequest();
        }
    }

    /**
     * Stops the codec first on API 30 to 32, then on API 35 and later unregisters it from the
     * loudness registry, and finally releases it.
     */
    @Override
    public void release() {
        LoudnessRegistry registry = (LoudnessRegistry) this.payload;
        MediaCodec codec = (MediaCodec) this.target;
        int i;
        try {
            i = Build.VERSION.SDK_INT;
            if (i >= 30 && i < 33) {
                codec.stop();
            }
        } catch (Throwable th) {
            // If stop throws, unregistering and release still happen before the error is rethrown.
            if (Build.VERSION.SDK_INT >= 35 && registry != null) {
                registry.removeCodec(codec);
            }
            codec.release();
            throw th;
        }
        if (i >= 35 && registry != null) {
            registry.removeCodec(codec);
        }
        codec.release();
    }

    @Override
    public void unsubscribeVendorParameters(ArrayList names) {
        ((MediaCodec) this.target).unsubscribeFromVendorParameters(names);
    }

    @Override
    public void setParameters(Bundle params) {
        ((MediaCodec) this.target).setParameters(params);
    }

    /**
     * Drops both references so the held objects can be collected; role methods called afterwards
     * fail on the null fields.
     */
    public void clearFields() {
        this.target = null;
        this.payload = null;
    }

    /**
     * Kind 17 prints the two strings as "target, payload"; other kinds use the default object
     * text.
     */
    public String toString() {
        switch (kind) {
            case 17:
                return ((String) this.target) + ", " + ((String) this.payload);
            default:
                return super.toString();
        }
    }

    /**
     * Checks for a token under the same private lock as the other registry methods.
     */
    public boolean hasPendingResult(WorkId id) {
        boolean containsKey;
        synchronized (this.payload) {
            containsKey = ((TokenRegistry) this.target).runs.containsKey(id);
        }
        return containsKey;
    }

    /**
     * Collects registrar class names from the service's manifest meta-data; each is wrapped in a
     * ComponentEntry with type 1, in the bundle's key order.
     */
    public ArrayList discoverComponents() {
        List arrayList;
        ServiceTarget serviceTarget = (ServiceTarget) this.payload;
        Context context = (Context) this.target;
        Class cls = (Class) serviceTarget.serviceClass;
        Bundle bundle = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                Log.w("ComponentDiscovery", "Context has no PackageManager.");
            } else {
                // Flag 128 is GET_META_DATA, needed for metaData to be filled in.
                ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, cls), 128);
                if (serviceInfo == null) {
                    Log.w("ComponentDiscovery", cls + " has no service info.");
                } else {
                    bundle = serviceInfo.metaData;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("ComponentDiscovery", "Application info not found.");
        }
        // A missing package manager, service info or package all end here with an empty list
        // instead of an exception.
        if (bundle == null) {
            Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.");
            arrayList = Collections.EMPTY_LIST;
        } else {
            ArrayList arrayList2 = new ArrayList();
            Iterator it = bundle.keySet().iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                // A key counts only when its value equals the registrar marker and it starts with
                // the prefix; substring(31) strips that 31-character prefix to leave the class
                // name.
                if ("com.google.firebase.components.ComponentRegistrar".equals(bundle.get(str)) && str.startsWith("com.google.firebase.components:")) {
                    arrayList2.add(str.substring(31));
                }
            }
            arrayList = arrayList2;
        }
        ArrayList arrayList3 = new ArrayList(arrayList.size());
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            arrayList3.add(new ComponentEntry(1, (String) it2.next()));
        }
        return arrayList3;
    }

    /**
     * Writes the string, then marker 0 for null, or marker 1 followed by the 8-byte long.
     */
    public void writeLongAndString(Long l, String str) throws IOException {
        DataOutputStream dataOutputStream = (DataOutputStream) this.payload;
        writeString(str);
        if (l == null) {
            dataOutputStream.writeByte(0);
            return;
        }
        dataOutputStream.writeByte(1);
        dataOutputStream.writeLong(l.longValue());
    }

    /**
     * Writes the first string, then marker 0 for null, or marker 2 followed by the second string.
     */
    public void writeStringPair(String str, String str2) throws IOException {
        DataOutputStream dataOutputStream = (DataOutputStream) this.payload;
        writeString(str);
        if (str2 == null) {
            dataOutputStream.writeByte(0);
        } else {
            dataOutputStream.writeByte(2);
            writeString(str2);
        }
    }

    /**
     * Lazily loads the transport manager into payload; the fast path skips locking once it is set.
     */
    public Object getExtTransportManager() {
        if (this.payload != null) {
            return this.payload;
        }
        synchronized (this) {
            // Rechecked under the lock so two threads never create two managers.
            if (this.payload != null) {
                return this.payload;
            }
            try {
                // On failure payload stays null and the error is only logged, so a later call
                // tries the load again.
                this.payload = Class.forName("com.alipay.mobile.common.transportext.biz.shared.ExtTransportManagerImpl").newInstance();
            } catch (Throwable th) {
                TransportLog.info("ExtTransportOffice", "No enable extTransport." + th.toString());
            }
            return this.payload;
        }
    }

    /**
     * Sets only kind; target and payload start null, which getExtTransportManager relies on for
     * lazy loading.
     */
    public EnvelopeDraft(int kind, boolean flag) {
        this.kind = kind;
    }

    public EnvelopeDraft(Object target, Object payload, int kind, boolean reentrant) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Kind 22 for onComplete; the pending-task holder must not be null.
     */
    public EnvelopeDraft(PendingTasks tasks, CompletionSource taskCompletionSource) {
        this.kind = 22;
        this.target = taskCompletionSource;
        Objects.requireNonNull(tasks);
        this.payload = tasks;
    }

    /**
     * Kind 23 for onMethodCall; the manager must not be null.
     */
    public EnvelopeDraft(SharedHandler handler, ShareResultManager manager) {
        this.kind = 23;
        Preconditions.checkParameter(manager, "manager");
        this.target = handler;
        this.payload = manager;
    }

    /**
     * Kind 7 with the sender as target and the head of the handler chain as payload.
     */
    public EnvelopeDraft(NotificationService service, IMessageSender sender) {
        this.kind = 7;
        this.target = sender;
        // Chain of three handlers for the same service.
        MessageHandlerBase sd = new MessageProcessor(service);
        MessageHandlerBase nd = new MessageProcessor(service, 0);
        // Links the chain as first, then second, then third handler, each built for the same
        // service.
        sd.next = nd;
        nd.next = new MessageProcessor(service, 1);
        this.payload = sd;
    }

    /**
     * Kind 13 gets an empty event list, kind 16 gets a byte buffer with a data stream over it for
     * the write methods, and any other kind gets a lock with an insertion-ordered map.
     */
    public EnvelopeDraft(int kind) {
        this.kind = kind;
        switch (kind) {
            case 13:
                this.payload = new ArrayList();
                return;
            case 16: {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                this.target = stream;
                // The write methods append through this stream; the raw bytes collect in the byte
                // array stream kept in target.
                this.payload = new DataOutputStream(stream);
                return;
            }
            default:
                this.target = new ReentrantLock();
                this.payload = new LinkedHashMap();
                return;
        }
    }

    /**
     * Kind 11: the new Object payload serves only as the private lock for the token lookups.
     */
    public EnvelopeDraft(TokenRegistry registry) {
        this.kind = 11;
        this.target = registry;
        this.payload = new Object();
    }

    /**
     * Kind 18 codec adapter; on API 35 and later the codec is also registered for loudness
     * control.
     */
    public EnvelopeDraft(MediaCodec mediaCodec, LoudnessRegistry registry) {
        this.kind = 18;
        this.target = mediaCodec;
        this.payload = registry;
        if (Build.VERSION.SDK_INT >= 35 && registry != null) {
            LoudnessCodecController controller = (LoudnessCodecController) registry.controller;
            // The codec is tracked when there is no controller or the controller accepts it; the
            // assertion requires it was not already in the set.
            if (controller == null || controller.addMediaCodec(mediaCodec)) {
                Assertions.check(((HashSet) registry.codecs).add(mediaCodec));
            }
        }
    }

    /**
     * Kind 1 for openCameraDevice; both the camera manager provider and the thread provider must
     * be non-null.
     */
    public EnvelopeDraft(CameraManagerProvider cameraMgr, CameraInfo cameraInfo) {
        this.kind = 1;
        Preconditions.checkParameter(cameraMgr, "cameraManager");
        Preconditions.checkParameter(cameraInfo, "threads");
        this.target = cameraMgr;
        this.payload = cameraInfo;
    }

    /**
     * Kind 9 holds the parent job with an empty context as payload.
     */
    public EnvelopeDraft(ParentJob parentJob) {
        this.kind = 9;
        JobKey key = JobKey.INSTANCE;
        this.target = parentJob;
        this.payload = EmptyContext.INSTANCE;
    }

    /**
     * Kind 8: subscribes this instance to the platform method channel through the handler wrapper.
     */
    public EnvelopeDraft(g_2 messenger) {
        this.kind = 8;
        PlatformHandler platformHandler = new PlatformHandler(11, this);
        // The channel is stored in target before the handler is registered on it.
        s_2 channel = new s_2(messenger, "flutter/platform", ChannelCodec.INSTANCE, null);
        this.target = channel;
        channel.b(platformHandler);
    }
}
