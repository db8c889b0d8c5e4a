/*
 * Routes many unrelated callbacks through one object: each instance holds a kind selector plus two
 * payload objects, and each interface method casts those payloads to the types it needs. Method
 * calls from Flutter channels for the push bridge, the notification runtime and the notification
 * journal are validated strictly and handed to tasks that receive the reply object. Playback
 * analytics events turn player state into platform media metrics, and other methods serve camera
 * capture futures, GL renderer setup, event-store queries, component factories and player
 * callbacks. Only onMethodCall, attach, execute, onResult and create switch on kind, so the
 * creator must pair kind and payload types with the method that will fire, and shared state lives
 * in static stores and in the Analytics object rather than in this class.
 */
package push.bridge;

import app.util.compat.LambdaAdapter;
import app.util.compat.DispatchingTask;

import aliplayer.Channels;
import aliplayer.PlayerBridge;

import analytics.Analytics;
import analytics.EventListenerHolder;
import analytics.MetricsBuilder;
import analytics.SelectionState;
import analytics.StateBuilder;
import analytics.TrackSelection;
import analytics.TrackSnapshot;
import analytics.VersionSource;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.DeniedByServerException;
import android.media.MediaCodec;
import android.media.MediaDrm;
import android.media.MediaDrmResetException;
import android.media.NotProvisionedException;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;
import android.system.ErrnoException;
import android.system.OsConstants;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import app.journal.AcceptedUnbind;
import app.journal.BindingAction;
import app.journal.BindingStatus;
import app.journal.BindingNotifier;
import app.journal.PushInitTask;
import app.journal.CancellationTicketInput;
import app.journal.ChannelBinding;
import app.journal.DesiredBinding;
import app.journal.EventInput;
import app.journal.InspectionInput;
import app.journal.LeaseInput;
import app.journal.MediaKind;
import app.journal.NotificationJournal;
import app.journal.OptionalEpoch;
import app.journal.OutboxTask;
import app.journal.OwnerInput;
import app.journal.PendingOwnerTeardown;
import app.journal.ChannelBinding2;
import app.journal.PushStateStore;
import app.journal.ReconciliationInput;
import app.journal.RemoteRtcCancellationRequest;
import app.journal.RemoteRtcNotificationIdentity;
import app.journal.RtcNotificationParser;
import app.journal.StatusTask;

import app.notification.LocalNotificationContext;
import app.notification.NotificationAction;
import app.notification.MessageCategory;
import app.notification.EngineBinding;
import app.notification.NotificationEnvelopeValidator;
import app.notification.NotificationEvent;
import app.notification.NotificationKeysKt;
import app.notification.NotificationTarget;
import app.notification.NotifyHelper;
import app.notification.ParseFailure;
import app.notification.EventFailure;

import async.QueuedTask;

import audio.AudioInitError;
import audio.AudioWriteError;

import builders.EventBuilder;

import callbacks.CompletionHandler;

import camerax.CaptureConfig;
import camerax.CaptureRequestHolder;
import camerax.CaptureResult;
import camerax.DeferredTask;
import camerax.FallbackTask;
import camerax.ResultListener;

import capture.CaptureSession;

import io.flutter.plugin.common.MethodCall;
import channel.MessagePipe;
import channel.TextCodec;
import channel.ValueCallback;

import checks.Checks;

import codec.CodecInfo;
import codec.CodecMimes;
import codec.DecoderError;
import codec.DecoderInitError;
import codec.ScoreProvider;

import collect.IndexedIterator;

import collection.SmallMap;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.aliyun.player.IPlayer;
import com.aliyun.player.UrlPlayer;
import com.aliyun.player.source.UrlSource;
import com.google.firebase.FirebaseCommonRegistrar;
import com.peltatro.peltatro_im.PeltatroApplication;

import common.FutureAdapter;
import app.common.ParseResult;

import completer.Completer;
import completer.FutureSetter;

import components.ComponentSpec;
import components.Factory;

import concurrent.PendingFuture;

import app.startup.PrivacyConsentStore;
import app.startup.ProcessType;

import container.ComponentSource;

import contexts.ContextBuilder;

import kotlin.Pair;
import kotlin.Unit;

import datasource.FileSourceError;
import datasource.HttpSourceError;
import datasource.HttpStatusError;
import datasource.InvalidContentTypeError;
import datasource.UdpError;

import drm.DispatchTarget;
import drm.DrmLicenseError;
import drm.DrmSetupError;
import drm.SessionError;

import effects.EffectProcessor;

import errors.ErrorInfo;

import eventstore.DbFunction;
import eventstore.EventStore;
import eventstore.Metadata;
import eventstore.PersistedEvent;
import eventstore.SqliteEventStore;
import eventstore.StoreConfig;

import functions.Block;

import futures.AsyncTransform;
import futures.FailedFuture;
import futures.FutureHelpers;

import gl.GlChecks;
import gl.InputFormat;

import guard.CriticalSection;

import app.identity.OwnerIdentity;

import imaging.ImageResult;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import jobs.JobHandle;
import jobs.JobImpl;

import kotlin.jvm.internal.Intrinsics;

import load.LoadData;

import logging.DropReason;

import k5.a_2;

import media.DrmData;
import media.DrmSchemes;
import media.EventFlags;
import media.ParseError;
import media.PlaybackFailure;
import media.Player;
import media.Timeline;
import media.TrackFormat;
import media.TrackGroupInfo;
import media.TrackSet;

import mediautil.FlagsEvent;
import mediautil.ListenerEvent;
import mediautil.MediaUtil;
import mediautil.NetworkTypes;
import mediautil.ValueConsumer;

import metrics.PendingSwitch;

import org.json.JSONObject;

import player.PlayerImpl;
import player.RendererError;


import priority.Priority;

import processing.DefaultProcessor;
import processing.Renderer;
import processing.SnapshotResolver;

import reactive.Relay;
import reactive.Signal;

import registry.ChannelRegistry;

import app.network.constraints.RuntimeActionTask;

import source.PeriodId;
import source.SourceEventListener;

import support.BusyFlag;
import kotlin.NoWhenBranchMatchedException;

import tasks.CompletionListener;
import tasks.PendingTask;
import tasks.TaskContinuation;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import transport.DeliveryContext;
import transport.EventRecord;

import upload.Uploader;

import versions.VersionEntry;

import work.ForegroundTask;

import workutil.CancelFlagSetter;
import workutil.DirectExecutor;

/**
 * Shared callback implementation; {@link #kind} selects which bound callback an instance represents.
 */
public final class EventDispatcher implements FutureSetter, ResultListener, Factory, TransformInfoListener, AsyncTransform, CompletionListener, TaskContinuation, FlagsEvent, ListenerEvent, V9.q, CriticalSection, DbFunction, ScoreProvider, IPlayer.OnPreparedListener, ValueCallback, ValueConsumer {

    /**
     * Selector read only by the switches in onMethodCall, attach, execute, onResult and create;
     * every other method ignores it. Each switch sends unlisted values to its default branch, so
     * for example any kind other than 18 or 19 reaching onMethodCall is treated as a push bridge
     * call and its payloads are cast as such.
     */
    public final int kind;

    /**
     * First payload, cast by each callback to the type it expects; for the method-call kinds it is
     * the channel binding that is checked for staleness before any argument is read.
     */
    public final Object first;

    /**
     * Second payload; for the method-call kinds it is the Context handed to every task, and for
     * score it is the Context used for codec support checks.
     */
    public final Object second;

    /**
     * Stores the selector and payloads without checking them, so a payload of the wrong type only
     * fails with ClassCastException when the matching callback runs.
     */
    public EventDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Serves the notification journal channel (kind 19). Each method parses its arguments into a
     * typed input and, only when parsing succeeds, wraps it in a task posted through postOnMain
     * together with the reply object, so that task sends the success reply. Every parse failure
     * replies at once with its own error code, and a null or unknown method name gets
     * notImplemented.
     */
    private final void handleJournalCall(MethodCall call, V9.r_2 result) {
        ChannelBinding channelBinding = (ChannelBinding) this.first;
        Context context = (Context) this.second;
        Set ownerKeys = NotificationJournal.authFields;
        // An engine whose binding has been replaced gets stale_engine and none of its arguments
        // are parsed.
        if (!NotificationJournal.isCurrentOwner(channelBinding)) {
            result.error("stale_engine", "Notification journal channel is stale", null);
            return;
        }
        // Checked only after the staleness test, so a null context throws here instead of
        // producing an error reply.
        Intrinsics.checkNotNull(context);
        Set leaseKeys = NotificationJournal.leaseFields;
        LinkedHashSet eventKeys = NotificationJournal.actionFields;
        String method = call.method;
        if (method != null) {
            switch (method) {
                // admitAndLease and applyCancellation parse against the same action field set and
                // differ only in the mode string ("upsert" or "cancel") and in the StatusTask
                // selector, 0 versus 1.
                case "admitAndLease": {
                    EventInput eventInput = NotificationJournal.parseRecord(call, eventKeys, false, "upsert");
                    if (eventInput == null) {
                        result.error("invalid_event", "Notification journal event is invalid", null);
                        return;
                    }
                    StatusTask statusTask = new StatusTask(context, eventInput, 0);
                    NotificationJournal.postOnMain(channelBinding, result, statusTask);
                    return;
                }
                // Recovery leases parse against claimFields with the boolean flag set to true,
                // unlike the other two record parses, and use StatusTask selector 2.
                case "leaseQueued": {
                    EventInput eventInput = NotificationJournal.parseRecord(call, NotificationJournal.claimFields, true, "upsert");
                    if (eventInput == null) {
                        result.error("invalid_recovery_lease", "Notification recovery lease is invalid", null);
                        return;
                    }
                    StatusTask statusTask = new StatusTask(context, eventInput, 2);
                    NotificationJournal.postOnMain(channelBinding, result, statusTask);
                    return;
                }
                // The owner is parsed against authFields here; inspectQueued and
                // reconcileQueuedAbsent parse the same owner shape against other field sets.
                case "activateOwner": {
                    OwnerInput ownerInput = NotificationJournal.parseAuthSession(call, NotificationJournal.authFields);
                    if (ownerInput == null) {
                        result.error("invalid_owner", "Notification journal owner is invalid", null);
                        return;
                    }
                    DispatchingTask dispatchingTask = new DispatchingTask(15, context, ownerInput);
                    NotificationJournal.postOnMain(channelBinding, result, dispatchingTask);
                    return;
                }
                case "applyCancellation": {
                    EventInput eventInput = NotificationJournal.parseRecord(call, eventKeys, false, "cancel");
                    if (eventInput == null) {
                        result.error("invalid_cancellation", "Notification cancellation is invalid", null);
                        return;
                    }
                    StatusTask statusTask = new StatusTask(context, eventInput, 1);
                    NotificationJournal.postOnMain(channelBinding, result, statusTask);
                    return;
                }
                // beginPresentation and release share the lease parse and leaseKeys and differ
                // only in the OutboxTask selector, 1 versus 0.
                case "beginPresentation": {
                    LeaseInput leaseInput = NotificationJournal.parseLease(call, leaseKeys);
                    if (leaseInput == null) {
                        result.error("invalid_presentation", "Notification presentation is invalid", null);
                        return;
                    }
                    OutboxTask outboxTask = new OutboxTask(context, leaseInput, 1);
                    NotificationJournal.postOnMain(channelBinding, result, outboxTask);
                    return;
                }
                case "release": {
                    LeaseInput leaseInput = NotificationJournal.parseLease(call, leaseKeys);
                    if (leaseInput == null) {
                        result.error("invalid_release", "Notification release is invalid", null);
                        return;
                    }
                    OutboxTask outboxTask = new OutboxTask(context, leaseInput, 0);
                    NotificationJournal.postOnMain(channelBinding, result, outboxTask);
                    return;
                }
                // The labelled parsed block assigns inspectionInput and jumps past the null
                // assignment only when every check passes; any failure falls out of the nested ifs
                // or breaks the loop and lands on the null assignment. Checks run in order: owner,
                // scope in notificationScopes, eventIds list of at most 128 entries, each a String
                // matching the scope's pattern, and no repeats.
                case "inspectQueued": {
                    OwnerInput ownerInput = NotificationJournal.parseAuthSession(call, NotificationJournal.snapshotFields);
                    InspectionInput inspectionInput;
                    parsed: {
                        if (ownerInput != null) {
                            String scope = (String) call.argument("scope");
                            if (scope != null) {
                                if (!NotificationJournal.notificationScopes.contains(scope)) {
                                    scope = null;
                                }
                                if (scope != null) {
                                    List list = (List) call.argument("eventIds");
                                    // An empty list passes: the loop finds no next element at once
                                    // and the repeat check compares 0 with 0. A list of 129 ids is
                                    // rejected without looking at any element.
                                    if (list != null && list.size() <= 128) {
                                        // The accepted id format depends on the scope, so the same
                                        // id may pass under one scope and fail under another.
                                        Regex pattern = NotificationJournal.recoveryPatternFor(scope);
                                        ArrayList eventIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                                        Iterator iterator = list.iterator();
                                        while (true) {
                                            if (!iterator.hasNext()) {
                                                // duplicate ids make the request invalid
                                                if (CollectionsKt.toSet(eventIds).size() != eventIds.size()) {
                                                    // This break only leaves the while loop, so control
                                                    // reaches the null assignment below the nested ifs.
                                                    break;
                                                }
                                                inspectionInput = new InspectionInput(ownerInput, scope, eventIds);
                                                break parsed;
                                            }
                                            Object next = iterator.next();
                                            // A non-string element rejects the whole request
                                            // instead of being skipped.
                                            String eventId = next instanceof String ? (String) next : null;
                                            if (eventId == null) {
                                                break;
                                            }
                                            if (!pattern.matches(eventId)) {
                                                eventId = null;
                                            }
                                            if (eventId == null) {
                                                break;
                                            }
                                            eventIds.add(eventId);
                                        }
                                    }
                                }
                            }
                        }
                        // Reached only by a failed check; the success path jumps past it with
                        // break parsed.
                        inspectionInput = null;
                    }
                    if (inspectionInput == null) {
                        result.error("invalid_inspection", "Notification recovery inspection is invalid", null);
                        return;
                    }
                    // DispatchingTask selector 13 receives the owner, scope and validated id list.
                    DispatchingTask dispatchingTask = new DispatchingTask(13, context, inspectionInput);
                    NotificationJournal.postOnMain(channelBinding, result, dispatchingTask);
                    return;
                }
                // Same shape as inspectQueued, but the owner is parsed against
                // snapshotTokenFields, the scope must be in recoveryScopes, up to 4096 ids are
                // allowed, and a snapshotToken matching EVENT_ALIAS_PATTERN is required once all
                // ids pass.
                case "reconcileQueuedAbsent": {
                    OwnerInput ownerInput = NotificationJournal.parseAuthSession(call, NotificationJournal.snapshotTokenFields);
                    ReconciliationInput reconciliationInput;
                    parsed: {
                        if (ownerInput != null) {
                            String scope = (String) call.argument("scope");
                            if (scope != null) {
                                if (!NotificationJournal.recoveryScopes.contains(scope)) {
                                    scope = null;
                                }
                                if (scope != null) {
                                    List list = (List) call.argument("eventIds");
                                    if (list != null && list.size() <= 4096) {
                                        Regex pattern = NotificationJournal.recoveryPatternFor(scope);
                                        ArrayList eventIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                                        Iterator iterator = list.iterator();
                                        while (true) {
                                            if (!iterator.hasNext()) {
                                                // duplicate ids make the request invalid
                                                if (CollectionsKt.toSet(eventIds).size() != eventIds.size()) {
                                                    break;
                                                }
                                                // The token is read only after every id has passed
                                                // the pattern and repeat checks; a bad id and a bad
                                                // token both end in invalid_reconciliation.
                                                String snapshotToken = (String) call.argument("snapshotToken");
                                                if (snapshotToken != null) {
                                                    if (!NotificationJournal.EVENT_ALIAS_PATTERN.matches(snapshotToken)) {
                                                        snapshotToken = null;
                                                    }
                                                    if (snapshotToken != null) {
                                                        reconciliationInput = new ReconciliationInput(ownerInput, scope, eventIds, snapshotToken);
                                                        break parsed;
                                                    }
                                                }
                                                // Reached when the token is missing or fails its
                                                // pattern.
                                                break;
                                            }
                                            Object next = iterator.next();
                                            String eventId = next instanceof String ? (String) next : null;
                                            if (eventId == null) {
                                                break;
                                            }
                                            if (!pattern.matches(eventId)) {
                                                eventId = null;
                                            }
                                            if (eventId == null) {
                                                break;
                                            }
                                            eventIds.add(eventId);
                                        }
                                    }
                                }
                            }
                        }
                        reconciliationInput = null;
                    }
                    if (reconciliationInput == null) {
                        result.error("invalid_reconciliation", "Notification recovery reconciliation is invalid", null);
                        return;
                    }
                    // DispatchingTask selector 14 receives the owner, scope, ids and snapshot
                    // token together.
                    DispatchingTask dispatchingTask = new DispatchingTask(14, context, reconciliationInput);
                    NotificationJournal.postOnMain(channelBinding, result, dispatchingTask);
                    return;
                }
                case "complete": {
                    // Both the lease and the terminal value must be valid: terminal must be one of
                    // terminalPresentationStates, and RuntimeActionTask gets the terminal string
                    // with selector 4.
                    LeaseInput leaseInput = NotificationJournal.parseLease(call, NotificationJournal.terminalLeaseFields);
                    String terminal = (String) call.argument("terminal");
                    if (leaseInput != null && CollectionsKt.contains(NotificationJournal.terminalPresentationStates, terminal)) {
                        RuntimeActionTask runtimeActionTask = new RuntimeActionTask(context, leaseInput, terminal, 4);
                        NotificationJournal.postOnMain(channelBinding, result, runtimeActionTask);
                        return;
                    }
                    result.error("invalid_completion", "Notification completion is invalid", null);
                    return;
                }
                case "completeCancellation": {
                    CancellationTicketInput completion;
                    // The argument map must have exactly the eventOwnerFields keys; then eventId
                    // must match EVENT_ID_PATTERN and ownerAlias must match OWNER_ALIAS_PATTERN,
                    // and any failure leaves completion null.
                    if (NotificationJournal.hasExactKeys(call, NotificationJournal.eventOwnerFields)) {
                        String eventId = (String) call.argument("eventId");
                        if (eventId != null) {
                            if (!NotificationJournal.EVENT_ID_PATTERN.matches(eventId)) {
                                eventId = null;
                            }
                            if (eventId != null) {
                                String ownerAlias = (String) call.argument("ownerAlias");
                                if (ownerAlias != null) {
                                    if (!NotificationJournal.OWNER_ALIAS_PATTERN.matches(ownerAlias)) {
                                        ownerAlias = null;
                                    }
                                    if (ownerAlias != null) {
                                        completion = new CancellationTicketInput(eventId, ownerAlias);
                                    } else {
                                        completion = null;
                                    }
                                } else {
                                    completion = null;
                                }
                            } else {
                                completion = null;
                            }
                        } else {
                            completion = null;
                        }
                    } else {
                        completion = null;
                    }
                    if (completion == null) {
                        result.error("invalid_cancellation_completion", "Notification cancellation completion is invalid", null);
                        return;
                    }
                    // DispatchingTask selector 12 carries the event id and owner alias pair.
                    DispatchingTask dispatchingTask = new DispatchingTask(12, context, completion);
                    NotificationJournal.postOnMain(channelBinding, result, dispatchingTask);
                    return;
                }
                case "clearOwner": {
                    // Any arguments at all, even an empty map, reject the clear; only a call with
                    // no arguments is posted as ClearTask selector 3.
                    if (call.arguments != null) {
                        result.error("invalid_clear", "Notification clear arguments are invalid", null);
                        return;
                    }
                    ClearTask clearTask = new ClearTask(context, 3);
                    NotificationJournal.postOnMain(channelBinding, result, clearTask);
                    return;
                }
                default:
                    break;
            }
        }
        // Reached for a null method name and for names no case handles.
        result.notImplemented();
    }

    /**
     * Records a pending format switch on the Analytics listener when a downstream format change
     * arrives; the switch is applied later by the flags-based invoke once canReport accepts it.
     * Nothing happens when the snapshot has no period id. Track type routes the switch: 1 goes to
     * audio, 3 to text, 0 and 2 both reach the video slot because 0 skips the inner tests, and any
     * other type is dropped.
     */
    @Override
    public void invoke(Object listener) {
        TrackSnapshot snapshot = (TrackSnapshot) this.first;
        LoadData loadData = (LoadData) this.second;
        Analytics analytics = (Analytics) listener;
        // These getClass calls only force a NullPointerException when the value is null; their
        // result is not read.
        analytics.getClass();
        PeriodId periodId = snapshot.periodId;
        if (periodId != null) {
            TrackFormat format = (TrackFormat) loadData.trackFormat;
            format.getClass();
            int selectionReason = loadData.selectionReason;
            SelectionState sessionState = analytics.sessionState;
            Timeline timeline = snapshot.timeline;
            periodId.getClass();
            // The session id ties the switch to the playback session of this snapshot's timeline
            // and period, so it is reported against that session later.
            String sessionId = sessionState.sessionIdFor(timeline, periodId);
            PendingSwitch pendingSwitch = new PendingSwitch(format, selectionReason, sessionId);
            int trackType = loadData.trackType;
            if (trackType != 0) {
                if (trackType == 1) {
                    analytics.pendingAudioFormat = pendingSwitch;
                    return;
                }
                if (trackType != 2) {
                    if (trackType != 3) {
                        return;
                    }
                    analytics.pendingTextFormat = pendingSwitch;
                    return;
                }
            }
            analytics.pendingVideoFormat = pendingSwitch;
        }
    }

    /**
     * Forwards a downstream format change to the source listener, taking window index and period
     * id from the dispatch target in the first payload.
     */
    @Override
    public void accept(Object listener) {
        DispatchTarget target = (DispatchTarget) this.first;
        LoadData loadData = (LoadData) this.second;
        ((SourceEventListener) listener).onDownstreamFormatChanged(target.windowIndex, target.periodId, loadData);
    }

    /**
     * Starts a still capture once the preceding step completes; the Void input is not read.
     * Quality defaults to 100 and rotation to 0 when the options lack them, and both come from the
     * first config only, so an empty list throws IndexOutOfBoundsException. Otherwise the snapshot
     * resolver's future is returned through FutureHelpers.nonCancelling.
     */
    @Override
    public PendingFuture apply(Object input) {
        CaptureRequestHolder holder = (CaptureRequestHolder) this.first;
        ArrayList configs = (ArrayList) this.second;
        Void ignored = (Void) input;
        Relay relay = (Relay) holder.relay;
        Integer quality = (Integer) ((CaptureConfig) configs.get(0)).options.retrieve(CaptureConfig.qualityOption, 100);
        Objects.requireNonNull(quality);
        int qualityValue = quality;
        Integer rotation = (Integer) ((CaptureConfig) configs.get(0)).options.retrieve(CaptureConfig.rotationOption, 0);
        Objects.requireNonNull(rotation);
        int rotationValue = rotation;
        // When the capture session has no pipeline yet, the capture fails at once with an
        // exception instead of waiting for one.
        com.google.firebase.messaging.s_2 pipeline = ((CaptureSession) relay.source).pipeline;
        if (pipeline != null) {
            DefaultProcessor processor = (DefaultProcessor) pipeline.c;
            return FutureHelpers.nonCancelling(FutureAdapter.getFuture(new SnapshotResolver(processor, qualityValue, rotationValue)));
        }
        Exception error = new Exception("Failed to take picture: pipeline is not ready.");
        return new FailedFuture(1, error);
    }

    /**
     * Picks the renderer input format for a new transform: YUV only when the request is ten-bit
     * HDR and the info reports a camera transform, DEFAULT otherwise. The renderer must already be
     * initialized and this must run on its GL thread, or the checks throw; the program is rebuilt
     * only when the format actually changes, so repeated identical transforms cause no rebuild.
     */
    @Override
    public void onTransformInfo(TransformInfo info) {
        DefaultProcessor processor = (DefaultProcessor) this.first;
        SurfaceOrder request = (SurfaceOrder) this.second;
        processor.getClass();
        InputFormat format = InputFormat.DEFAULT;
        if (request.dynamicRange.isTenBitHdr() && info.hasCameraTransform) {
            format = InputFormat.YUV;
        }
        Renderer renderer = processor.renderer;
        GlChecks.checkInitialized((AtomicBoolean) renderer.initialized, true);
        GlChecks.checkGlThread((Thread) renderer.glThread);
        if ((InputFormat) renderer.inputFormat != format) {
            renderer.inputFormat = format;
            renderer.rebuild(renderer.program);
        }
    }

    /**
     * Clears the busy flag before emitting, so anything run by emit already sees the flag cleared
     * and can start new work.
     */
    public void onSignal(Signal signal) {
        BusyFlag busyFlag = (BusyFlag) this.first;
        Relay relay = (Relay) this.second;
        busyFlag.busy = false;
        relay.emit(signal);
    }

    /**
     * Ignores the capture result passed in and forwards the stored one instead: a PendingResult
     * for kind 1, an ImageResult for every other kind, each sent to the stored listener.
     */
    @Override
    public void onResult(CaptureResult captureResult) {
        switch (this.kind) {
            case 1: {
                PendingResult pendingResult = (PendingResult) this.first;
                ResultListener listener = (ResultListener) this.second;
                pendingResult.getClass();
                listener.onResult(pendingResult);
                return;
            }
            default: {
                ImageResult imageResult = (ImageResult) this.first;
                ResultListener listener = (ResultListener) this.second;
                imageResult.getClass();
                listener.onResult(imageResult);
                return;
            }
        }
    }

    /**
     * Runs as a database function of the event store. Kind 21 deletes the given event rows by id
     * in one statement built from toInClause; any other kind records a dropped-event count per key
     * with reason INVALID_PAYLOD into the metrics store. Both return null.
     */
    @Override
    public Object execute() {
        switch (this.kind) {
            case 21: {
                Uploader uploader = (Uploader) this.first;
                Iterable events = (Iterable) this.second;
                SqliteEventStore store = (SqliteEventStore) uploader.store;
                store.getClass();
                // An empty batch runs no statement at all.
                if (events.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in " + SqliteEventStore.toInClause(events);
                    store.database().compileStatement(sql).execute();
                }
                return null;
            }
            default: {
                Uploader uploader = (Uploader) this.first;
                // The map in the second payload goes from key to Integer count; each count is
                // widened to long, and each entry becomes one recordDropped call.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.second).entrySet()) {
                    EventStore eventStore = uploader.metricsStore;
                    long count = ((Integer) entry.getValue()).intValue();
                    DropReason reason = DropReason.INVALID_PAYLOD;
                    String key = (String) entry.getKey();
                    ((SqliteEventStore) eventStore).recordDropped(count, reason, key);
                }
                return null;
            }
        }
    }

    /**
     * Once the task finishes, removes key from the map held by the first payload while
     * synchronized on that payload, then returns the same task so the chain continues with its
     * original outcome.
     */
    @Override
    public Object then(PendingTask task) {
        com.google.firebase.messaging.i_2 deduplicator = (com.google.firebase.messaging.i_2) this.first;
        String key = (String) this.second;
        synchronized (deduplicator) {
            ((SmallMap) deduplicator.b).remove(key);
            return task;
        }
    }

    /**
     * Attaches the completer for a callback-to-future bridge; the return value is only a label for
     * the resulting future. Work is started here and completes the completer later, except kind 2,
     * which only parks the completer in the AtomicReference for whoever recreates the surface.
     * Kinds 8 and 9 register a cancellation listener that sets a flag on the direct executor
     * before queuing the task, so the flag is in place before the task can run.
     */
    @Override
    public Object attach(Completer completer) {
        switch (this.kind) {
            case 0: {
                CodecConfig codecConfig = (CodecConfig) this.first;
                Context context = (Context) this.second;
                Executor executor = codecConfig.executor;
                // The start time is taken here, before queuing, so InitTask is given the request
                // time rather than the time the executor runs it.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                executor.execute(new InitTask(codecConfig, context, executor, 1, completer, elapsedRealtime));
                return "CameraX initInternal";
            }
            case 2: {
                SurfaceOrder surfaceOrder = (SurfaceOrder) this.first;
                ((AtomicReference) this.second).set(completer);
                // The label includes the request's hash code so futures of different surface
                // requests can be told apart.
                return "SurfaceRequest-surface-recreation(" + surfaceOrder.hashCode() + ")";
            }
            case 7: {
                DefaultProcessor processor = (DefaultProcessor) this.first;
                RendererConfig config = (RendererConfig) this.second;
                Map map = Collections.EMPTY_MAP;
                processor.executeSafely(new DeferredTask(processor, config, completer), new FallbackTask(1));
                return "Init GlRenderer";
            }
            case 8: {
                Executor executor = (Executor) this.first;
                ForegroundTask foregroundTask = (ForegroundTask) this.second;
                AtomicBoolean cancelled = new AtomicBoolean(false);
                completer.addCancellationListener(new CancelFlagSetter(cancelled, 0), DirectExecutor.INSTANCE);
                executor.execute(new DeferredTask(cancelled, completer, foregroundTask, 6));
                return "setForegroundAsync";
            }
            case 9: {
                Executor executor = (Executor) this.first;
                Block block = (Block) this.second;
                AtomicBoolean cancelled = new AtomicBoolean(false);
                completer.addCancellationListener(new CancelFlagSetter(cancelled, 1), DirectExecutor.INSTANCE);
                executor.execute(new DeferredTask(cancelled, completer, block, 7));
                // Kind 9 returns Unit.INSTANCE instead of a label string.
                return Unit.INSTANCE;
            }
            case 10: {
                EffectProcessor processor = (EffectProcessor) this.first;
                RendererConfig config = (RendererConfig) this.second;
                Map map = Collections.EMPTY_MAP;
                processor.executeSafely(new DeferredTask(processor, config, completer), new FallbackTask(1));
                return "Init GlRenderer";
            }
            default: {
                JobHandle job = (JobImpl) this.first;
                String tag = (String) this.second;
                // The default kind completes the completer when the job finishes, through
                // CompletionHandler selector 17, and labels the future with the string in the
                // second payload.
                job.invokeOnCompletion(new CompletionHandler(17, completer, job));
                return tag;
            }
        }
    }

    /**
     * Hands the stored Intent to the first payload once the task completes, whatever its outcome;
     * the task itself is not read.
     */
    @Override
    public void onComplete(PendingTask task) {
        ((com.google.firebase.messaging.g_2) this.first).a((Intent) this.second);
    }

    /**
     * Dispatches Flutter method calls: kind 18 is the notification runtime, 19 the journal, and
     * every other kind the push bridge. The three locals declared up front are shared by branches:
     * resolved holds the validated local context in submit and the application in
     * grantPrivacyConsent, and consentGranted becomes the reply of the latter.
     */
    @Override
    public void onMethodCall(MethodCall call, V9.r_2 result) {
        int which = this.kind;
        PeltatroApplication application = null;
        Object resolved = null;
        boolean consentGranted = false;
        switch (which) {
            case 18: {
                EngineBinding notificationEngine = (EngineBinding) this.first;
                Context context = (Context) this.second;
                // A stale runtime binding gets stale_engine; the reply is sent and the method
                // returns after the if.
                if (!NotifyHelper.isCurrent(notificationEngine)) {
                    result.error("stale_engine", "Notification runtime is stale", null);
                } else {
                    String method = call.method;
                    if (method != null) {
                        switch (method) {
                            case "synchronizeContext": {
                                // The argument map must pass contextKeys; appForeground must be a
                                // Boolean, and visibleTarget must either be absent or parse to a
                                // target. For example appForeground true with no visibleTarget
                                // passes, while a visibleTarget that does not parse rejects the
                                // call even though appForeground is valid.
                                Map map = NotifyHelper.argumentMap(call.arguments, NotifyHelper.contextKeys);
                                Object foregroundValue = map != null ? map.get("appForeground") : null;
                                Boolean foreground = foregroundValue instanceof Boolean ? (Boolean) foregroundValue : null;
                                Object targetValue = map != null ? map.get("visibleTarget") : null;
                                Set localContextKeys = NotificationKeysKt.allowedKeys;
                                NotificationTarget target = NotificationKeysKt.parseVisibleTarget(targetValue);
                                if (map != null && foreground != null && (targetValue == null || target != null)) {
                                    // Both values are written under one lock so readers never see
                                    // the foreground flag of one update with the target of
                                    // another.
                                    synchronized (NotifyHelper.lock) {
                                        NotifyHelper.appForeground = foreground;
                                        NotifyHelper.visibleTarget = target;
                                    }
                                    // Going to the background only records the state and replies
                                    // true; coming to the foreground also dispatches ClearTask
                                    // selector 2, whose task sends the reply.
                                    if (!foreground) {
                                        result.success(Boolean.TRUE);
                                        return;
                                    }
                                    ClearTask clearTask = new ClearTask(context, 2);
                                    NotifyHelper.dispatch(notificationEngine, result, clearTask);
                                    return;
                                }
                                result.error("invalid_context", "Notification context is invalid", null);
                                return;
                            }
                            case "cancel": {
                                // Only a parse result of type EventFailure carries an event; a
                                // non-map event gives NOT_A_MAP, any exception while parsing gives
                                // MALFORMED, and a missing map or event gives null, all ending in
                                // invalid_cancellation. The parsed action must also be CANCEL.
                                Map map = NotifyHelper.argumentMap(call.arguments, NotifyHelper.cancelKeys);
                                ParseResult parseResult;
                                if (map != null) {
                                    Object eventValue = map.get("event");
                                    if (eventValue != null) {
                                        Set envelopeKeys = NotificationEnvelopeValidator.TOP_LEVEL_KEYS;
                                        if (!(eventValue instanceof Map)) {
                                            parseResult = NotificationEnvelopeValidator.reject(ParseFailure.NOT_A_MAP);
                                        } else {
                                            try {
                                                // Catching Throwable turns any parser failure into a
                                                // rejection, so the caller always gets a reply.
                                                parseResult = NotificationEnvelopeValidator.parseEnvelope((Map) eventValue);
                                            } catch (Throwable e) {
                                                parseResult = NotificationEnvelopeValidator.reject(ParseFailure.MALFORMED);
                                            }
                                        }
                                    } else {
                                        parseResult = null;
                                    }
                                } else {
                                    parseResult = null;
                                }
                                EventFailure parsedEvent = parseResult instanceof EventFailure ? (EventFailure) parseResult : null;
                                NotificationEvent notificationEvent = parsedEvent != null ? parsedEvent.event : null;
                                if (map != null && notificationEvent != null && notificationEvent.action == NotificationAction.CANCEL) {
                                    // DispatchingTask selector 10 receives the parsed cancellation
                                    // event.
                                    DispatchingTask dispatchingTask = new DispatchingTask(10, context, notificationEvent);
                                    NotifyHelper.dispatch(notificationEngine, result, dispatchingTask);
                                    return;
                                }
                                result.error("invalid_cancellation", "Notification cancellation is invalid", null);
                                return;
                            }
                            case "clearOwner": {
                                // Any arguments reject the clear; a bare call dispatches ClearTask
                                // selector 1.
                                if (call.arguments != null) {
                                    result.error("invalid_clear", "Notification clear is invalid", null);
                                    return;
                                }
                                ClearTask clearTask = new ClearTask(context, 1);
                                NotifyHelper.dispatch(notificationEngine, result, clearTask);
                                return;
                            }
                            case "activateOwner": {
                                // userId and authEpoch may arrive as Integer or Long, because the
                                // Flutter channel codec sends numbers that fit in 32 bits as
                                // Integer; an Integer is widened to long. userId must be above
                                // zero, authEpoch zero or more, and authSessionId a String
                                // matching sessionIdPattern. For example userId 7 (Integer),
                                // authEpoch 0 and a matching session id give OwnerIdentity(7, 0,
                                // id).
                                Map map = NotifyHelper.argumentMap(call.arguments, NotifyHelper.ownerKeys);
                                OwnerIdentity ownerIdentity;
                                if (map != null) {
                                    Object userValue = map.get("userId");
                                    Long userId;
                                    if (userValue instanceof Integer) {
                                        userId = (long) ((Number) userValue).intValue();
                                    } else if (userValue instanceof Long) {
                                        userId = (Long) userValue;
                                    } else {
                                        userId = null;
                                    }
                                    if (userId != null) {
                                        long userIdValue = userId;
                                        Object epochValue = map.get("authEpoch");
                                        Long authEpoch;
                                        if (epochValue instanceof Integer) {
                                            authEpoch = (long) ((Number) epochValue).intValue();
                                        } else if (epochValue instanceof Long) {
                                            authEpoch = (Long) epochValue;
                                        } else {
                                            authEpoch = null;
                                        }
                                        if (authEpoch != null) {
                                            long epoch = authEpoch;
                                            Object sessionValue = map.get("authSessionId");
                                            String sessionId = sessionValue instanceof String ? (String) sessionValue : null;
                                            if (sessionId != null && (userIdValue > 0L && epoch >= 0L && NotifyHelper.sessionIdPattern.matches(sessionId))) {
                                                ownerIdentity = new OwnerIdentity(userIdValue, epoch, sessionId);
                                            } else {
                                                ownerIdentity = null;
                                            }
                                        } else {
                                            ownerIdentity = null;
                                        }
                                    } else {
                                        ownerIdentity = null;
                                    }
                                } else {
                                    ownerIdentity = null;
                                }
                                if (ownerIdentity == null) {
                                    result.error("invalid_owner", "Notification owner is invalid", null);
                                    return;
                                }
                                // DispatchingTask selector 9 activates the parsed owner.
                                DispatchingTask dispatchingTask = new DispatchingTask(9, context, ownerIdentity);
                                NotifyHelper.dispatch(notificationEngine, result, dispatchingTask);
                                return;
                            }
                            case "submit": {
                                // Combines the synchronizeContext checks with the event parse used
                                // by cancel, but the event must be an UPSERT and a localContext
                                // must resolve for it. Foreground and target are stored only after
                                // every check passes, so a rejected submit changes no stored
                                // state.
                                Map map = NotifyHelper.argumentMap(call.arguments, NotifyHelper.submitKeys);
                                Object foregroundValue = map != null ? map.get("appForeground") : null;
                                Boolean foreground = foregroundValue instanceof Boolean ? (Boolean) foregroundValue : null;
                                Object targetValue = map != null ? map.get("visibleTarget") : null;
                                Set localContextKeys = NotificationKeysKt.allowedKeys;
                                NotificationTarget target = NotificationKeysKt.parseVisibleTarget(targetValue);
                                ParseResult parseResult;
                                if (map != null) {
                                    Object eventValue = map.get("event");
                                    if (eventValue != null) {
                                        Set envelopeKeys = NotificationEnvelopeValidator.TOP_LEVEL_KEYS;
                                        if (!(eventValue instanceof Map)) {
                                            parseResult = NotificationEnvelopeValidator.reject(ParseFailure.NOT_A_MAP);
                                        } else {
                                            try {
                                                parseResult = NotificationEnvelopeValidator.parseEnvelope((Map) eventValue);
                                            } catch (Throwable e) {
                                                parseResult = NotificationEnvelopeValidator.reject(ParseFailure.MALFORMED);
                                            }
                                        }
                                    } else {
                                        parseResult = null;
                                    }
                                } else {
                                    parseResult = null;
                                }
                                EventFailure parsedEvent = parseResult instanceof EventFailure ? (EventFailure) parseResult : null;
                                NotificationEvent notificationEvent = parsedEvent != null ? parsedEvent.event : null;
                                if (notificationEvent != null) {
                                    // The local context must have exactly the allowed keys and a
                                    // String kind. Each id field may be null; if present it must
                                    // be a positive long, and invitationId a String matching
                                    // keyPattern.
                                    Object contextValue = map != null ? map.get("localContext") : null;
                                    Map localContext = contextValue instanceof Map ? (Map) contextValue : null;
                                    LocalNotificationContext notificationContext;
                                    accepted: {
                                        rejected: {
                                            if (localContext != null && NotificationKeysKt.hasExactKeys(localContext, NotificationKeysKt.allowedKeys)) {
                                                Object kindValue = localContext.get("kind");
                                                String contextKind = kindValue instanceof String ? (String) kindValue : null;
                                                if (contextKind != null) {
                                                    // a present value that is not a valid id rejects the context
                                                    Long conversationId = NotificationKeysKt.positiveLong(localContext.get("conversationId"));
                                                    if (conversationId == null && localContext.get("conversationId") != null) {
                                                        break rejected;
                                                    }
                                                    Long systemMessageId = NotificationKeysKt.positiveLong(localContext.get("systemMessageId"));
                                                    if (systemMessageId == null && localContext.get("systemMessageId") != null) {
                                                        break rejected;
                                                    }
                                                    Long peerId = NotificationKeysKt.positiveLong(localContext.get("peerId"));
                                                    if (peerId == null && localContext.get("peerId") != null) {
                                                        break rejected;
                                                    }
                                                    Long groupId = NotificationKeysKt.positiveLong(localContext.get("groupId"));
                                                    if (groupId == null && localContext.get("groupId") != null) {
                                                        break rejected;
                                                    }
                                                    Long callId = NotificationKeysKt.positiveLong(localContext.get("callId"));
                                                    if (callId == null && localContext.get("callId") != null) {
                                                        break rejected;
                                                    }
                                                    Object invitationValue = localContext.get("invitationId");
                                                    String invitationId;
                                                    if (invitationValue == null) {
                                                        invitationId = null;
                                                    } else {
                                                        if (!(invitationValue instanceof String)) {
                                                            break rejected;
                                                        }
                                                        invitationId = NotificationKeysKt.keyPattern.matches((CharSequence) invitationValue) ? (String) invitationValue : null;
                                                        if (invitationId == null) {
                                                            break rejected;
                                                        }
                                                    }
                                                    Long inviterUserId = NotificationKeysKt.positiveLong(localContext.get("inviterUserId"));
                                                    if (inviterUserId == null && localContext.get("inviterUserId") != null) {
                                                        break rejected;
                                                    }
                                                    Object typeValue = localContext.get("messageType");
                                                    // An Integer messageType is widened to Long; any
                                                    // other type becomes null, which the check below
                                                    // treats as a rejection because the raw value was
                                                    // present.
                                                    Long messageType = typeValue instanceof Integer
                                                            ? Long.valueOf(((Number) typeValue).intValue())
                                                            : typeValue instanceof Long ? (Long) typeValue : null;
                                                    notificationContext = new LocalNotificationContext(contextKind, conversationId, systemMessageId, peerId, groupId, callId, invitationId, inviterUserId, messageType);
                                                    // Passes when messageType was absent or parsed; a
                                                    // present but unparsed value leaves the whole
                                                    // context rejected.
                                                    if (localContext.get("messageType") == null || messageType != null) {
                                                        // The event's category decides which context kind is
                                                        // accepted and which of the event's own fields the
                                                        // context must agree with; a branch that does not
                                                        // break to accepted leaves the context null.
                                                        MessageCategory category = notificationEvent.kind;
                                                        Long senderId = notificationEvent.senderUserId;
                                                        Long targetId = notificationEvent.targetId;
                                                        switch (category) {
                                                            case PRIVATE_MESSAGE:
                                                            case GROUP_MESSAGE:
                                                                if (contextKind.equals("conversation") && conversationId != null
                                                                        && NotificationKeysKt.contextMatches(notificationContext, conversationId, null, null, null, null, null, null, null, 254)) {
                                                                    break accepted;
                                                                }
                                                                break;
                                                            case SYSTEM_MESSAGE:
                                                                // The system message id is compared as a decimal
                                                                // string, so context id 42 matches businessMessageId
                                                                // "42" but not "042".
                                                                if (contextKind.equals("systemMessage")
                                                                        && Intrinsics.areEqual(systemMessageId != null ? String.valueOf(systemMessageId.longValue()) : null, notificationEvent.businessMessageId)
                                                                        && NotificationKeysKt.contextMatches(notificationContext, null, systemMessageId, null, null, null, null, null, null, 253)) {
                                                                    break accepted;
                                                                }
                                                                break;
                                                            case FRIEND_REQUEST:
                                                                if (contextKind.equals("friendRequests")
                                                                        && NotificationKeysKt.contextMatches(notificationContext, null, null, null, null, null, null, null, null, 255)) {
                                                                    break accepted;
                                                                }
                                                                break;
                                                            case RTC_PRIVATE:
                                                                // For a private call the context peer must be both
                                                                // the event target and the sender. The call id comes
                                                                // from the event id: "rtc-private:123:setup" loses
                                                                // its prefix to give "123:setup", then the six
                                                                // characters of ":setup" are cut to give "123",
                                                                // which must equal callId 123; messageType must also
                                                                // equal the event's.
                                                                if (contextKind.equals("rtcPrivate") && Intrinsics.areEqual(peerId, targetId)
                                                                        && Intrinsics.areEqual(peerId, senderId)) {
                                                                    String callKey = StringsKt.removePrefix(notificationEvent.eventId, (CharSequence) "rtc-private:");
                                                                    if (callKey.endsWith(":setup")) {
                                                                        callKey = callKey.substring(0, callKey.length() - 6);
                                                                    }
                                                                    // toLongOrNull yields null for a non-numeric key,
                                                                    // which then matches only a context without a
                                                                    // callId.
                                                                    if (Intrinsics.areEqual(StringsKt.toLongOrNull(callKey), callId)
                                                                            && Intrinsics.areEqual(messageType, notificationEvent.messageType)
                                                                            && NotificationKeysKt.contextMatches(notificationContext, null, null, peerId, null, callId, null, null, messageType, 107)) {
                                                                        break accepted;
                                                                    }
                                                                }
                                                                break;
                                                            case RTC_GROUP:
                                                                // For a group call the context group must be the
                                                                // event target and the inviter must be the sender.
                                                                // The event id must split into exactly four parts,
                                                                // "rtc-group", call id, "setup" and invitation id;
                                                                // for example "rtc-group:9:setup:abc" gives (9,
                                                                // "abc"), which must equal (callId, invitationId),
                                                                // and messageType must be 200.
                                                                if (contextKind.equals("rtcGroup") && Intrinsics.areEqual(groupId, targetId)
                                                                        && Intrinsics.areEqual(inviterUserId, senderId)) {
                                                                    List parts = StringsKt.split(notificationEvent.eventId, new char[]{':'}, false, 0);
                                                                    Pair setupKey;
                                                                    if (parts.size() == 4
                                                                            && Intrinsics.areEqual(parts.get(0), "rtc-group")
                                                                            && Intrinsics.areEqual(parts.get(2), "setup")) {
                                                                        Long setupCallId = StringsKt.toLongOrNull((String) parts.get(1));
                                                                        Object setupInvitation = parts.get(3);
                                                                        setupKey = new Pair(setupCallId, setupInvitation);
                                                                    } else {
                                                                        // Any other id shape gives (null, null), which
                                                                        // matches only a context lacking both callId and
                                                                        // invitationId.
                                                                        setupKey = new Pair(null, null);
                                                                    }
                                                                    if (setupKey.equals(new Pair(callId, invitationId))
                                                                            && messageType != null && (messageType.longValue() == 200L
                                                                            && NotificationKeysKt.contextMatches(notificationContext, null, null, null, groupId, callId, invitationId, inviterUserId, messageType, 7))) {
                                                                        break accepted;
                                                                    }
                                                                }
                                                                break;
                                                            // A category without a branch throws
                                                            // NoWhenBranchMatchedException out of the handler
                                                            // instead of replying invalid_event.
                                                            default:
                                                                throw new NoWhenBranchMatchedException();
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Reached by any failed check and by a category branch
                                        // that leaves the switch without accepting.
                                        notificationContext = null;
                                    }
                                    // resolved stays null when no event parsed, which fails the
                                    // combined check below.
                                    resolved = notificationContext;
                                }
                                // Every earlier result is checked together: context map, Boolean
                                // foreground, a parsable or absent target, an UPSERT event and a
                                // resolved local context. Only then are foreground and target
                                // stored and RuntimeActionTask selector 3 dispatched with the
                                // event and context.
                                if (map != null && foreground != null && (targetValue == null || target != null) && notificationEvent != null
                                        && notificationEvent.action == NotificationAction.UPSERT && resolved != null) {
                                    synchronized (NotifyHelper.lock) {
                                        NotifyHelper.appForeground = foreground;
                                        NotifyHelper.visibleTarget = target;
                                    }
                                    RuntimeActionTask runtimeActionTask = new RuntimeActionTask(context, notificationEvent, resolved, 3);
                                    NotifyHelper.dispatch(notificationEngine, result, runtimeActionTask);
                                    return;
                                }
                                // Covers every submit failure, including a bad foreground flag or
                                // target, not only a bad event.
                                result.error("invalid_event", "Notification event is invalid", null);
                                return;
                            }
                            default:
                                break;
                        }
                    }
                    result.notImplemented();
                }
                return;
            }
            case 19:
                handleJournalCall(call, result);
                return;
            // Push bridge channel; the first payload is the push channel binding and the second
            // the Context.
            default: {
                ChannelBinding2 channelBinding = (ChannelBinding2) this.first;
                Context context = (Context) this.second;
                String logTag = PushStateStore.instanceId;
                if (!PushStateStore.isListenerCurrent(channelBinding)) {
                    result.error("stale_engine", "Push channel is no longer active", null);
                } else {
                    Intrinsics.checkNotNull(context);
                    // grantPrivacyConsent is served before the readiness gate below, so it works
                    // while push is not yet set up. It replies true only when the context is the
                    // application class, the process role is MAIN, consent persisted under both
                    // the in-process LOCK and the file lock, and activateMainProcess returned
                    // true; every other path replies false.
                    if (Intrinsics.areEqual(call.method, "grantPrivacyConsent")) {
                        if (context instanceof PeltatroApplication) {
                            application = (PeltatroApplication) context;
                            resolved = application;
                        }
                        // resolved is set together with application, so inside this block
                        // application is not null.
                        if (resolved != null) {
                            boolean applied;
                            if (application.processRole == ProcessType.MAIN) {
                                boolean persisted;
                                synchronized (PrivacyConsentStore.LOCK) {
                                    persisted = (Boolean) PrivacyConsentStore.runWithFileLock(application, new LambdaAdapter(28));
                                }
                                if (persisted) {
                                    applied = application.activateMainProcess();
                                    // With FCM enabled the binding notifier is scheduled whenever
                                    // consent persisted, but the badge is configured only when
                                    // activation succeeded.
                                    if (application.fcmEnabled) {
                                        if (applied) {
                                            application.configureBadge();
                                        }
                                        BindingNotifier.schedule(application);
                                    }
                                } else {
                                    Log.e("AppPush", "event=mpaas-consent-persist-failed");
                                    applied = false;
                                }
                            } else {
                                applied = false;
                            }
                            if (applied) {
                                consentGranted = true;
                            }
                        }
                        Boolean granted = consentGranted;
                        result.success(granted);
                    } else if (PushStateStore.preBindingMethods.contains(call.method) && !PushStateStore.isPushReady(context)) {
                        Log.w("AppPush", "event=mpaas-bridge-runtime-rejected method=" + call.method);
                        String method = call.method;
                        if (method != null) {
                            int hashCode = method.hashCode();
                            if (hashCode != -1107875961) {
                                if (hashCode != -866043388) {
                                    if (hashCode == 3237136 && method.equals("init")) {
                                        result.success(Boolean.FALSE);
                                        return;
                                    }
                                } else if (method.equals("claimPendingOpened")) {
                                    Map map = MapsKt.mapOf(new Pair("status", "empty"));
                                    result.success(map);
                                    return;
                                }
                            } else if (method.equals("getDeviceId")) {
                                result.success(null);
                                return;
                            }
                        }
                        // Reply for listed methods that have no dedicated default above: not
                        // accepted, with OPERATOR_ACTION status.
                        Map map = PushStateStore.statusMap(false, BindingStatus.OPERATOR_ACTION);
                        result.success(map);
                    } else {
                        String method = call.method;
                        if (method != null) {
                            switch (method) {
                                case "init":
                                    // The init task receives the reply object and answers itself;
                                    // if stateHolder refuses the task because the reconciler is
                                    // busy, false is posted instead.
                                    if (!PushStateStore.stateHolder.submit(new PushInitTask(channelBinding, result, context))) {
                                        Log.w("AppPush", "init deferred because binding reconciler is busy");
                                        PushStateStore.postCallback(channelBinding, result, Boolean.FALSE);
                                    }
                                    return;
                                case "bindUser": {
                                    // A missing userId becomes the empty string, which must still
                                    // match userIdPattern. The provider alias falls back to userId
                                    // when missing or empty, so userId "u1" with alias "" binds
                                    // alias "u1". authEpoch is required: without the key it stays
                                    // null and the call is rejected.
                                    String userId = (String) call.argument("userId");
                                    if (userId == null) {
                                        userId = "";
                                    }
                                    String alias = (String) call.argument("providerBindingAlias");
                                    if (alias != null) {
                                        if (alias.length() == 0) {
                                            alias = null;
                                        }
                                        if (alias == null) {
                                            alias = userId;
                                        }
                                    } else {
                                        alias = userId;
                                    }
                                    Long authEpoch;
                                    if (!call.hasArgument("authEpoch")) {
                                        authEpoch = null;
                                    } else {
                                        authEpoch = PushStateStore.toNonNegativeLong(call.argument("authEpoch"));
                                    }
                                    if (PushStateStore.userIdPattern.matcher(userId).matches() && PushStateStore.isValidBindingId(alias) && authEpoch != null) {
                                        DesiredBinding desiredBinding = new DesiredBinding(authEpoch, userId, alias);
                                        boolean commit;
                                        // All binding storage changes happen under bindingLock.
                                        // Any pending owner teardown is applied first; if that
                                        // fails, nothing is written. When the requested binding
                                        // already equals both the cached and the stored binding,
                                        // only the desiredBinding entry is rewritten and the
                                        // userId entry removed; otherwise a REPLACE teardown is
                                        // persisted and applied at once, and commit is true only
                                        // if both steps succeed.
                                        synchronized (PushStateStore.bindingLock) {
                                            if (PushStateStore.applyOwnerTeardown(context)) {
                                                SharedPreferences preferences = PushStateStore.getPushPrefs(context);
                                                if (Intrinsics.areEqual(PushStateStore.desiredBindingCache, desiredBinding)
                                                        && Intrinsics.areEqual(PushStateStore.readDesiredBinding(preferences), desiredBinding)) {
                                                    commit = preferences.edit()
                                                            .putString("desiredBinding", PushStateStore.serializeDesiredBinding(desiredBinding).toString())
                                                            .remove("userId").commit();
                                                } else if (PushStateStore.persistOwnerTeardown(preferences, new PendingOwnerTeardown(BindingAction.REPLACE, userId, alias, authEpoch, null))
                                                        && PushStateStore.applyOwnerTeardown(context)) {
                                                    commit = true;
                                                } else {
                                                    commit = false;
                                                }
                                            } else {
                                                commit = false;
                                            }
                                        }
                                        // A storage failure still schedules the notifier, then
                                        // replies not accepted with STORAGE_FAILED; no init task
                                        // is started.
                                        if (!commit) {
                                            BindingNotifier.schedule(context);
                                            Map map = PushStateStore.statusMap(false, BindingStatus.STORAGE_FAILED);
                                            result.success(map);
                                            return;
                                        }
                                        BindingNotifier.schedule(context);
                                        // PushInitTask selector 1 replies itself; when the
                                        // reconciler is busy the reply is accepted with
                                        // PENDING_RETRY, since the binding was already stored.
                                        if (!PushStateStore.stateHolder.submit(new PushInitTask(context, channelBinding, result, 1))) {
                                            Log.w("AppPush", "bind deferred because binding reconciler is busy");
                                            PushStateStore.postCallback(channelBinding, result,
                                                    (Serializable) PushStateStore.statusMap(true, BindingStatus.PENDING_RETRY));
                                        }
                                        return;
                                    }
                                    result.error("invalid_binding", "Push user or auth epoch is invalid", null);
                                    return;
                                }
                                case "acceptUnbind": {
                                    // Empty strings count as absent. A present userId must match
                                    // userIdPattern, a present alias must be a valid binding id,
                                    // an alias without a userId is rejected, and so is an invalid
                                    // auth epoch; a userId alone, or neither value, is accepted.
                                    String userId = (String) call.argument("userId");
                                    if (userId == null || userId.length() == 0) {
                                        userId = null;
                                    }
                                    String alias = (String) call.argument("providerBindingAlias");
                                    if (alias == null || alias.length() == 0) {
                                        alias = null;
                                    }
                                    OptionalEpoch optionalEpoch = PushStateStore.parseAuthEpoch(call);
                                    if (userId != null && !PushStateStore.userIdPattern.matcher(userId).matches() || alias != null && !PushStateStore.isValidBindingId(alias)
                                            || userId == null && alias != null || optionalEpoch.invalid) {
                                        result.error("invalid_binding", "Push user or auth epoch is invalid", null);
                                        return;
                                    }
                                    AcceptedUnbind acceptedUnbind = PushStateStore.bindAccount(context, userId, alias, optionalEpoch.value);
                                    // The notifier is scheduled for an accepted unbind and for a
                                    // storage failure, but not for other rejections.
                                    if (acceptedUnbind.accepted || acceptedUnbind.status == BindingStatus.STORAGE_FAILED) {
                                        BindingNotifier.schedule(context);
                                    }
                                    Map map = PushStateStore.statusMap(acceptedUnbind.accepted, acceptedUnbind.status);
                                    // The reply is sent before any runtime work, so the deferred
                                    // and busy cases below only log; they cannot change the
                                    // answer.
                                    result.success(map);
                                    if (!acceptedUnbind.accepted) {
                                        return;
                                    }
                                    if (!PushStateStore.isPushReady(context)) {
                                        Log.w("AppPush", "event=mpaas-accepted-unbind-runtime-deferred");
                                        return;
                                    }
                                    // ClearTask selector 4 runs only when push is ready, and it is
                                    // not given the reply object.
                                    if (!PushStateStore.stateHolder.submit(new ClearTask(context, 4))) {
                                        Log.w("AppPush", "accepted unbind deferred because binding reconciler is busy");
                                    }
                                    return;
                                }
                                case "unbindUser": {
                                    // Parses exactly like acceptUnbind, but the reply waits for
                                    // the runtime when it can: a rejection replies with its status
                                    // at once, a not-ready runtime replies accepted at once, and
                                    // otherwise PushInitTask selector 2 answers, or PENDING_UNBIND
                                    // is posted if the reconciler is busy.
                                    String userId = (String) call.argument("userId");
                                    if (userId == null || userId.length() == 0) {
                                        userId = null;
                                    }
                                    String alias = (String) call.argument("providerBindingAlias");
                                    if (alias == null || alias.length() == 0) {
                                        alias = null;
                                    }
                                    OptionalEpoch optionalEpoch = PushStateStore.parseAuthEpoch(call);
                                    if (userId != null && !PushStateStore.userIdPattern.matcher(userId).matches() || alias != null && !PushStateStore.isValidBindingId(alias)
                                            || userId == null && alias != null || optionalEpoch.invalid) {
                                        result.error("invalid_binding", "Push user or auth epoch is invalid", null);
                                        return;
                                    }
                                    AcceptedUnbind acceptedUnbind = PushStateStore.bindAccount(context, userId, alias, optionalEpoch.value);
                                    if (!acceptedUnbind.accepted) {
                                        if (acceptedUnbind.status == BindingStatus.STORAGE_FAILED) {
                                            BindingNotifier.schedule(context);
                                        }
                                        Map map = PushStateStore.statusMap(false, acceptedUnbind.status);
                                        result.success(map);
                                        return;
                                    }
                                    BindingNotifier.schedule(context);
                                    if (!PushStateStore.isPushReady(context)) {
                                        Log.w("AppPush", "event=mpaas-unbind-runtime-deferred");
                                        Map map = PushStateStore.statusMap(true, acceptedUnbind.status);
                                        result.success(map);
                                        return;
                                    }
                                    if (!PushStateStore.stateHolder.submit(new PushInitTask(context, channelBinding, result, 2))) {
                                        Log.w("AppPush", "unbind deferred because binding reconciler is busy");
                                        PushStateStore.postCallback(channelBinding, result,
                                                (Serializable) PushStateStore.statusMap(true, BindingStatus.PENDING_UNBIND));
                                    }
                                    return;
                                }
                                case "getDeviceId": {
                                    // Replies with the token read from the push preferences,
                                    // without any readiness or owner check beyond the gate above.
                                    String deviceId = PushStateStore.readToken(PushStateStore.getPushPrefs(context));
                                    result.success(deviceId);
                                    return;
                                }
                                case "ackPendingOpened": {
                                    // Missing ids become empty strings and are still passed to
                                    // consumeOpenedEvent with the acknowledge flag true and the
                                    // optional businessDisposition; only a successful ack triggers
                                    // notifyIfOpenedPending, after the reply.
                                    String eventId = (String) call.argument("eventId");
                                    if (eventId == null) {
                                        eventId = "";
                                    }
                                    String leaseId = (String) call.argument("leaseId");
                                    if (leaseId == null) {
                                        leaseId = "";
                                    }
                                    boolean acked = PushStateStore.consumeOpenedEvent(context, eventId, leaseId, true,
                                            (String) call.argument("businessDisposition"));
                                    Boolean ackedValue = acked;
                                    result.success(ackedValue);
                                    if (acked) {
                                        PushStateStore.notifyIfOpenedPending(context);
                                    }
                                    return;
                                }
                                case "releasePendingOpened": {
                                    String eventId = (String) call.argument("eventId");
                                    if (eventId == null) {
                                        eventId = "";
                                    }
                                    String leaseId = (String) call.argument("leaseId");
                                    if (leaseId == null) {
                                        leaseId = "";
                                    }
                                    // A release passes false and no disposition, and unlike an ack
                                    // it triggers no follow-up notification.
                                    Boolean released = PushStateStore.consumeOpenedEvent(context, eventId, leaseId, false, null);
                                    result.success(released);
                                    return;
                                }
                                case "claimPendingOpened": {
                                    // The binding's leaseOwner names the claimant. RTC opened
                                    // receipts are recovered first, then the claim runs as
                                    // DispatchingTask selector 16 under the journal lock and its
                                    // Map result is the reply.
                                    String channelId = channelBinding.leaseOwner;
                                    PushStateStore.recoverRtcOpenedReceipts(context);
                                    Set ownerKeys = NotificationJournal.authFields;
                                    Map map = (Map) NotificationJournal.runUnderJournalLock(new DispatchingTask(16, context, channelId));
                                    result.success(map);
                                    return;
                                }
                                case "cancelRtcNotification": {
                                    // The arguments must be a map with exactly the ordinaryKeys:
                                    // equal size plus every key being required means equal key
                                    // sets. userId must be a positive number and authEpoch zero or
                                    // more, each given as Integer or Long, and eventId and
                                    // notificationKey must be Strings.
                                    Ja.e_2 basePattern = RtcNotificationParser.idPattern;
                                    Object arguments = call.arguments;
                                    Set requiredKeys = RtcNotificationParser.ordinaryKeys;
                                    Map map = arguments instanceof Map ? (Map) arguments : null;
                                    RemoteRtcCancellationRequest request;
                                    parsed: {
                                        rejected: {
                                            if (map != null && map.size() == requiredKeys.size()) {
                                                Set keys = map.keySet();
                                                keysChecked: {
                                                    // every key must be one of the required keys
                                                    if (keys == null || !keys.isEmpty()) {
                                                        Iterator iterator = keys.iterator();
                                                        do {
                                                            if (!iterator.hasNext()) {
                                                                break keysChecked;
                                                            }
                                                        } while (CollectionsKt.contains(requiredKeys, iterator.next()));
                                                        break rejected;
                                                    }
                                                }
                                                Object userValue = map.get("userId");
                                                Long userId;
                                                if (userValue instanceof Integer) {
                                                    userId = (long) ((Number) userValue).intValue();
                                                } else if (userValue instanceof Long) {
                                                    userId = (Long) userValue;
                                                } else {
                                                    userId = null;
                                                }
                                                if (userId != null) {
                                                    if (userId.longValue() <= 0L) {
                                                        userId = null;
                                                    }
                                                    if (userId != null) {
                                                        long userIdValue = userId;
                                                        Object epochValue = map.get("authEpoch");
                                                        Long authEpoch;
                                                        if (epochValue instanceof Integer) {
                                                            authEpoch = (long) ((Number) epochValue).intValue();
                                                        } else if (epochValue instanceof Long) {
                                                            authEpoch = (Long) epochValue;
                                                        } else {
                                                            authEpoch = null;
                                                        }
                                                        if (authEpoch != null) {
                                                            if (authEpoch.longValue() < 0L) {
                                                                authEpoch = null;
                                                            }
                                                            if (authEpoch != null) {
                                                                long epoch = authEpoch;
                                                                Object eventValue = map.get("eventId");
                                                                String eventId = eventValue instanceof String ? (String) eventValue : null;
                                                                if (eventId != null) {
                                                                    Object keyValue = map.get("notificationKey");
                                                                    String notificationKey = keyValue instanceof String ? (String) keyValue : null;
                                                                    if (notificationKey != null) {
                                                                        // The event id is tried against the private setup
                                                                        // pattern first; when it matches, the key must match
                                                                        // the private id pattern and name the same
                                                                        // conversation, and the group patterns are never
                                                                        // tried, so such an event either becomes
                                                                        // PRIVATE_VOICE or is rejected. Only an event id
                                                                        // that fails the private pattern is tried as a group
                                                                        // call.
                                                                        a_2 privateEvent = RtcNotificationParser.privateSetupPattern.a(eventId);
                                                                        RemoteRtcNotificationIdentity identity;
                                                                        if (privateEvent != null) {
                                                                            a_2 privateKey = RtcNotificationParser.privateIdPattern.a(notificationKey);
                                                                            if (privateKey != null && RtcNotificationParser.sameConversation(privateEvent, privateKey)) {
                                                                                identity = new RemoteRtcNotificationIdentity(eventId, notificationKey, MediaKind.PRIVATE_VOICE);
                                                                            } else {
                                                                                identity = null;
                                                                            }
                                                                        } else {
                                                                            a_2 groupEvent = RtcNotificationParser.groupSetupPattern.a(eventId);
                                                                            if (groupEvent != null) {
                                                                                a_2 groupKey = RtcNotificationParser.groupIdPattern.a(notificationKey);
                                                                                if (groupKey != null && RtcNotificationParser.sameConversation(groupEvent, groupKey)) {
                                                                                    identity = new RemoteRtcNotificationIdentity(eventId, notificationKey, MediaKind.GROUP);
                                                                                } else {
                                                                                    identity = null;
                                                                                }
                                                                            } else {
                                                                                identity = null;
                                                                            }
                                                                        }
                                                                        if (identity != null) {
                                                                            request = new RemoteRtcCancellationRequest(userIdValue, epoch, identity);
                                                                            break parsed;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        request = null;
                                    }
                                    if (request == null) {
                                        result.error("invalid_rtc_cancellation", "Remote RTC notification cancellation is invalid", null);
                                        return;
                                    }
                                    // The cancellation runs on the single-thread executor as
                                    // RtcCancelTask selector 11, which receives the reply object
                                    // and answers.
                                    PushStateStore.singleThreadExecutor.execute(new RtcCancelTask(context, request, channelBinding, result, 11));
                                    return;
                                }
                                default:
                                    break;
                            }
                        }
                        result.notImplemented();
                    }
                }
                return;
            }
        }
    }

    /**
     * Sends an onPrepared JSON message with the player id over the named channel. A channel
     * already in the registry is reused; otherwise a new MessagePipe sends the message and is then
     * registered with putIfAbsent, so if another thread registered the name first, that pipe is
     * kept and this one is used only once. Any exception is logged and swallowed, so the caller
     * never sees it.
     */
    @Override
    public void onPrepared() {
        PlayerBridge playerBridge = (PlayerBridge) this.first;
        String channelName = (String) this.second;
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("method", "onPrepared");
            jSONObject.put("playerId", playerBridge.playerId);
            ChannelRegistry registry = Channels.registry;
            if (!registry.contains(channelName)) {
                MessagePipe messagePipe = new MessagePipe(playerBridge.binding.messenger, channelName, TextCodec.shared, null);
                messagePipe.send(jSONObject.toString(), null);
                if (channelName != null) {
                    ((ConcurrentHashMap) registry.channels).putIfAbsent(channelName, messagePipe);
                }
                return;
            }
            registry.get(channelName).send(jSONObject.toString(), null);
        } catch (Exception e) {
            Log.e("AliFrameWork", "[Flutter][Android][enableOnPrepared]" + Log.getStackTraceString(e));
        }
    }

    /**
     * Scores a codec candidate for the format: 1 when its MIME type equals the format's sample
     * MIME type or its alternative, it supports the format and it is compatible, else 0. The
     * payloads come from the kind 24 constructor, which stores the format first and the context
     * second.
     */
    @Override
    public int score(Object candidate) {
        Context context = (Context) this.second;
        TrackFormat format = (TrackFormat) this.first;
        CodecInfo codecInfo = (CodecInfo) candidate;
        String mimeType = codecInfo.mimeType;
        return ((mimeType.equals(format.sampleMimeType) || mimeType.equals(CodecMimes.alternativeMimeType(format))) && codecInfo.isFormatSupported(context, format, false) && codecInfo.isCompatible(format)) ? 1 : 0;
    }

    /**
     * Processes one batch of player events for media metrics. A first pass collects the
     * TrackSnapshot recorded for each flagged event type; session bookkeeping then runs per event,
     * followed by metrics updates in a fixed order: timeline, DRM type, event count, pending
     * error, track removals, pending format switches, network type, playback state, and finally
     * releasing all sessions.
     */
    @Override
    public void invoke(Object listener, EventFlags flags) {
        EventListenerHolder eventListenerHolder = (EventListenerHolder) this.first;
        Player player = (Player) this.second;
        Analytics analytics = (Analytics) listener;
        SparseArray eventTimes = eventListenerHolder.eventTimes;
        SparseArray snapshots = new SparseArray<>(flags.flags.size());
        // Every flagged event type must already have a snapshot in eventTimes; a missing one
        // throws at getClass.
        for (int i = 0; i < flags.flags.size(); i++) {
            SparseBooleanArray flagArray = flags.flags;
            Checks.checkElementIndex(i, flagArray.size());
            int eventType = flagArray.keyAt(i);
            TrackSnapshot trackSnapshot = (TrackSnapshot) eventTimes.get(eventType);
            trackSnapshot.getClass();
            snapshots.append(eventType, trackSnapshot);
        }
        analytics.getClass();
        // An empty batch stops after the first pass, so no metric is touched.
        if (flags.flags.size() == 0) {
            return;
        }
        for (int i = 0; i < flags.flags.size(); i++) {
            SparseBooleanArray flagArray = flags.flags;
            Checks.checkElementIndex(i, flagArray.size());
            int eventType = flagArray.keyAt(i);
            TrackSnapshot trackSnapshot = (TrackSnapshot) snapshots.get(eventType);
            trackSnapshot.getClass();
            // Event type 0 swaps in the new timeline and keeps a session only when it can be
            // resolved onto that timeline and is not finished at the snapshot; every other session
            // is removed, cleared if it was current, and reported finished if it had been created.
            if (eventType == 0) {
                SelectionState selectionState = analytics.sessionState;
                synchronized (selectionState) {
                    selectionState.listener.getClass();
                    Timeline previousTimeline = selectionState.timeline;
                    selectionState.timeline = trackSnapshot.timeline;
                    Iterator iterator = selectionState.sessions.values().iterator();
                    while (iterator.hasNext()) {
                        TrackSelection trackSelection = (TrackSelection) iterator.next();
                        if (trackSelection.resolveToNewTimeline(previousTimeline, selectionState.timeline) && !trackSelection.isFinishedAt(trackSnapshot)) {
                            continue;
                        }
                        iterator.remove();
                        if (trackSelection.sessionId.equals(selectionState.currentSessionId)) {
                            selectionState.clearCurrentSession(trackSelection);
                        }
                        if (trackSelection.created) {
                            selectionState.listener.onSessionFinished(trackSnapshot, trackSelection.sessionId);
                        }
                    }
                    selectionState.updateCurrentSession(trackSnapshot);
                }
            } else if (eventType == 11) {
                SelectionState selectionState = analytics.sessionState;
                int discontinuityReason = analytics.lastDiscontinuityReason;
                synchronized (selectionState) {
                    selectionState.listener.getClass();
                    boolean autoTransition = discontinuityReason == 0;
                    Iterator iterator = selectionState.sessions.values().iterator();
                    while (iterator.hasNext()) {
                        TrackSelection trackSelection = (TrackSelection) iterator.next();
                        if (trackSelection.isFinishedAt(trackSnapshot)) {
                            iterator.remove();
                            boolean isCurrent = trackSelection.sessionId.equals(selectionState.currentSessionId);
                            if (isCurrent) {
                                selectionState.clearCurrentSession(trackSelection);
                            }
                            if (trackSelection.created) {
                                if (autoTransition && isCurrent) {
                                    boolean active = trackSelection.active;
                                }
                                selectionState.listener.onSessionFinished(trackSnapshot, trackSelection.sessionId);
                            }
                        }
                    }
                    selectionState.updateCurrentSession(trackSnapshot);
                }
            } else {
                // All other event types only update sessions from their snapshot.
                analytics.sessionState.updateSessions(trackSnapshot);
            }
        }
        // One timestamp serves every metric produced by this batch, so they all share the same
        // time.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Timeline metrics come from the snapshot of event 0 and are updated only when a metrics
        // builder exists.
        if (flags.flags.get(0)) {
            TrackSnapshot trackSnapshot = (TrackSnapshot) snapshots.get(0);
            trackSnapshot.getClass();
            if (analytics.metricsBuilder != null) {
                analytics.updateTimelineMetrics(trackSnapshot.timeline, trackSnapshot.periodId);
            }
        }
        // Flag 2 looks for DRM data only when a metrics builder exists. The first scheme matching
        // a known UUID decides the type: Widevine 3, PlayReady 2, ClearKey 6; unknown schemes are
        // skipped, and if none matches the type is 1. For example schemes [unknown, PlayReady]
        // skip index 0 and give 2.
        if (flags.flags.get(2) && analytics.metricsBuilder != null) {
            PlayerImpl playerImpl = (PlayerImpl) player;
            playerImpl.verifyThread();
            IndexedIterator groups = playerImpl.playbackInfo.trackResult.tracks.groups.listIterator(0);
            DrmData drmData;
            // first DRM data of any selected track
            search: while (true) {
                if (!groups.hasNext()) {
                    drmData = null;
                    break;
                }
                TrackGroupInfo groupInfo = (TrackGroupInfo) groups.next();
                for (int j = 0; j < groupInfo.length; j++) {
                    if (groupInfo.selected[j]) {
                        drmData = groupInfo.group.formats[j].drmInitData;
                        if (drmData != null) {
                            break search;
                        }
                    }
                }
            }
            // Without DRM data on any selected track no DRM type is set.
            if (drmData != null) {
                PlaybackMetrics.Builder metricsBuilder = (PlaybackMetrics.Builder) analytics.metricsBuilder;
                int index = 0;
                while (true) {
                    int drmType;
                    if (index < drmData.schemeCount) {
                        UUID uuid = drmData.schemes[index].uuid;
                        if (uuid.equals(DrmSchemes.widevineUuid)) {
                            drmType = 3;
                        } else if (uuid.equals(DrmSchemes.playreadyUuid)) {
                            drmType = 2;
                        } else {
                            if (!uuid.equals(DrmSchemes.clearkeyUuid)) {
                                index++;
                                continue;
                            }
                            drmType = 6;
                        }
                    } else {
                        drmType = 1;
                    }
                    MetricsBuilder.setDrmType(metricsBuilder, drmType);
                    break;
                }
            }
        }
        // Flag 1011 only increments the event counter.
        if (flags.flags.get(1011)) {
            analytics.eventCounter++;
        }
        PlaybackFailure playbackFailure = analytics.pendingError;
        int state;
        if (playbackFailure == null) {
            state = 13;
        } else {
            state = 13;
            // The pending error is classified into an error code and subcode, then reported and
            // cleared. Error code 1001 gives code 20 at once. Otherwise the cause, which must not
            // be null, is inspected: IO causes are split by HTTP status, content or parse
            // failures, network sources, DRM sessions and files; other causes by renderer format
            // support, then decoder, audio and crypto failures.
            int errorCode = playbackFailure.errorCode;
            Context appContext = analytics.context;
            boolean networkLoad = analytics.ioState == 4;
            ErrorInfo errorInfo;
            if (errorCode != 1001) {
                int formatSupport;
                boolean rendererFailure;
                if (playbackFailure instanceof RendererError) {
                    RendererError rendererError = (RendererError) playbackFailure;
                    rendererFailure = rendererError.errorType == 1;
                    formatSupport = rendererError.formatSupport;
                } else {
                    formatSupport = 0;
                    rendererFailure = false;
                }
                Throwable cause = playbackFailure.getCause();
                cause.getClass();
                if (cause instanceof IOException) {
                    if (cause instanceof HttpStatusError) {
                        int responseCode = ((HttpStatusError) cause).responseCode;
                        // The HTTP response code becomes the subcode, so a 404 response gives code
                        // 5 with subcode 404.
                        errorInfo = new ErrorInfo(5, responseCode, false);
                    } else if (!(cause instanceof InvalidContentTypeError) && !(cause instanceof ParseError)) {
                        // Invalid content type and parse errors skip this block and get code 10
                        // when ioState is 4, 11 otherwise. HTTP and UDP source errors go to the
                        // network branch; remaining IO causes fall through the checks that follow.
                        boolean httpSource = cause instanceof HttpSourceError;
                        if (!httpSource && !(cause instanceof UdpError)) {
                            // For the remaining IO causes, error code 1002 is tested before the
                            // cause type and gives code 21.
                            if (errorCode == 1002) {
                                errorInfo = new ErrorInfo(21, 0, false);
                            } else if (cause instanceof SessionError) {
                                Throwable drmCause = cause.getCause();
                                drmCause.getClass();
                                if (drmCause instanceof MediaDrm.MediaDrmStateException) {
                                    // The numeric code parsed from the diagnostic string becomes
                                    // the subcode, and its category selects the error code through
                                    // the switch below; a MediaCodec.CryptoException later uses
                                    // the same table with its own error code.
                                    int diagnosticCode = MediaUtil.errorCodeFromDiagnostics(((MediaDrm.MediaDrmStateException) drmCause).getDiagnosticInfo());
                                    int drmErrorCode;
                                    switch (MediaUtil.drmErrorCategory(diagnosticCode)) {
                                        case 6002:
                                            drmErrorCode = 24;
                                            break;
                                        case 6003:
                                            drmErrorCode = 28;
                                            break;
                                        case 6004:
                                            drmErrorCode = 25;
                                            break;
                                        case 6005:
                                            drmErrorCode = 26;
                                            break;
                                        default:
                                            drmErrorCode = 27;
                                            break;
                                    }
                                    errorInfo = new ErrorInfo(drmErrorCode, diagnosticCode, false);
                                } else if (drmCause instanceof MediaDrmResetException) {
                                    errorInfo = new ErrorInfo(27, 0, false);
                                } else if (drmCause instanceof NotProvisionedException) {
                                    errorInfo = new ErrorInfo(24, 0, false);
                                } else if (drmCause instanceof DeniedByServerException) {
                                    errorInfo = new ErrorInfo(29, 0, false);
                                } else if (drmCause instanceof DrmSetupError) {
                                    errorInfo = new ErrorInfo(23, 0, false);
                                } else if (drmCause instanceof DrmLicenseError) {
                                    errorInfo = new ErrorInfo(28, 0, false);
                                } else {
                                    errorInfo = new ErrorInfo(30, 0, false);
                                }
                            } else if (cause instanceof FileSourceError && cause.getCause() instanceof FileNotFoundException) {
                                Throwable fileCause = cause.getCause();
                                fileCause.getClass();
                                Throwable rootCause = fileCause.getCause();
                                if (rootCause instanceof ErrnoException && ((ErrnoException) rootCause).errno == OsConstants.EACCES) {
                                    errorInfo = new ErrorInfo(32, 0, false);
                                } else {
                                    errorInfo = new ErrorInfo(31, 0, false);
                                }
                            } else {
                                errorInfo = new ErrorInfo(9, 0, false);
                            }
                        } else if (NetworkTypes.forContext(appContext).currentType() != 1) {
                            Throwable networkCause = cause.getCause();
                            if (networkCause instanceof UnknownHostException) {
                                errorInfo = new ErrorInfo(6, 0, false);
                            } else if (networkCause instanceof SocketTimeoutException) {
                                errorInfo = new ErrorInfo(7, 0, false);
                            } else if (httpSource && ((HttpSourceError) cause).type == 1) {
                                errorInfo = new ErrorInfo(4, 0, false);
                            } else {
                                errorInfo = new ErrorInfo(8, 0, false);
                            }
                        } else {
                            errorInfo = new ErrorInfo(3, 0, false);
                        }
                    } else {
                        errorInfo = new ErrorInfo(networkLoad ? 10 : 11, 0, false);
                    }
                } else {
                    // Renderer failures are sorted by format support first: 0 or 1 gives 35, 3
                    // gives 15, 2 gives 23; other support values and non-renderer errors go on to
                    // the cause checks.
                    if (rendererFailure && (formatSupport == 0 || formatSupport == 1)) {
                        errorInfo = new ErrorInfo(35, 0, false);
                    } else if (rendererFailure && formatSupport == 3) {
                        errorInfo = new ErrorInfo(15, 0, false);
                    } else if (!rendererFailure || formatSupport != 2) {
                        if (cause instanceof DecoderInitError) {
                            // Decoder init errors carry a subcode parsed from their diagnostic
                            // info; decoder errors carry their own error code, and an
                            // OutOfMemoryError gets the same code 14 with subcode 0.
                            int diagnosticCode = MediaUtil.errorCodeFromDiagnostics(((DecoderInitError) cause).diagnosticInfo);
                            errorInfo = new ErrorInfo(13, diagnosticCode, false);
                        } else if (cause instanceof DecoderError) {
                            int decoderCode = ((DecoderError) cause).errorCode;
                            errorInfo = new ErrorInfo(14, decoderCode, false);
                        } else if (cause instanceof OutOfMemoryError) {
                            errorInfo = new ErrorInfo(14, 0, false);
                        } else if (cause instanceof AudioInitError) {
                            AudioInitError audioInitError = (AudioInitError) cause;
                            errorInfo = new ErrorInfo(17, audioInitError.audioTrackState, false);
                        } else if (cause instanceof AudioWriteError) {
                            int audioCode = ((AudioWriteError) cause).errorCode;
                            errorInfo = new ErrorInfo(18, audioCode, false);
                        } else if (cause instanceof MediaCodec.CryptoException) {
                            int cryptoCode = ((MediaCodec.CryptoException) cause).getErrorCode();
                            int drmErrorCode;
                            switch (MediaUtil.drmErrorCategory(cryptoCode)) {
                                case 6002:
                                    drmErrorCode = 24;
                                    break;
                                case 6003:
                                    drmErrorCode = 28;
                                    break;
                                case 6004:
                                    drmErrorCode = 25;
                                    break;
                                case 6005:
                                    drmErrorCode = 26;
                                    break;
                                default:
                                    drmErrorCode = 27;
                                    break;
                            }
                            errorInfo = new ErrorInfo(drmErrorCode, cryptoCode, false);
                        } else {
                            errorInfo = new ErrorInfo(22, 0, false);
                        }
                    } else {
                        errorInfo = new ErrorInfo(23, 0, false);
                    }
                }
            } else {
                errorInfo = new ErrorInfo(20, 0, false);
            }
            // Times are relative to startTimeMs, so an error at elapsed 5000 ms with start 2000 ms
            // reports 3000.
            PlaybackErrorEvent playbackErrorEvent = MetricsBuilder.newErrorEvent().setTimeSinceCreatedMillis(elapsedRealtime - analytics.startTimeMs)
                    .setErrorCode(errorInfo.errorCode).setSubErrorCode(errorInfo.subErrorCode).setException(playbackFailure).build();
            // The event goes to the analytics executor as QueuedTask selector 17, and pendingError
            // is cleared afterwards so the same failure is reported once.
            analytics.executor.execute(new QueuedTask(17, analytics, playbackErrorEvent));
            analytics.hasPendingMetrics = true;
            analytics.pendingError = null;
        }
        // When the new tracks contain at least one video, audio or text track, each type that is
        // now absent but still has a current format is reported as changed to null and cleared. If
        // none of the three types is present, the current formats are left as they are.
        // reportTrackChange takes 1 for video, 0 for audio and 2 for text, unlike the track type
        // numbers 2, 1 and 3.
        if (flags.flags.get(2)) {
            PlayerImpl playerImpl = (PlayerImpl) player;
            playerImpl.verifyThread();
            TrackSet trackSet = playerImpl.playbackInfo.trackResult.tracks;
            boolean hasVideo = trackSet.containsType(2);
            boolean hasAudio = trackSet.containsType(1);
            boolean hasText = trackSet.containsType(3);
            if (hasVideo || hasAudio || hasText) {
                if (!hasVideo && !Objects.equals(analytics.currentVideoFormat, null)) {
                    int reason = analytics.currentVideoFormat == null ? 1 : 0;
                    analytics.currentVideoFormat = null;
                    analytics.reportTrackChange(1, elapsedRealtime, null, reason);
                }
                if (!hasAudio && !Objects.equals(analytics.currentAudioFormat, null)) {
                    int reason = analytics.currentAudioFormat == null ? 1 : 0;
                    analytics.currentAudioFormat = null;
                    analytics.reportTrackChange(0, elapsedRealtime, null, reason);
                }
                if (!hasText && !Objects.equals(analytics.currentTextFormat, null)) {
                    int reason = analytics.currentTextFormat == null ? 1 : 0;
                    analytics.currentTextFormat = null;
                    analytics.reportTrackChange(2, elapsedRealtime, null, reason);
                }
            }
        }
        // A pending video switch waits while its height is -1 and stays pending for a later batch;
        // audio and text have no such wait. A switch to the format already current reports nothing
        // but is still consumed.
        if (analytics.canReport(analytics.pendingVideoFormat)) {
            PendingSwitch pendingSwitch = analytics.pendingVideoFormat;
            TrackFormat trackFormat = (TrackFormat) pendingSwitch.format;
            if (trackFormat.height != -1) {
                int selectionReason = pendingSwitch.selectionReason;
                if (!Objects.equals(analytics.currentVideoFormat, trackFormat)) {
                    // A first format with selection reason 0 is reported with reason 1; otherwise
                    // the pending reason is kept. For example no current video and reason 0 gives
                    // 1, while reason 2 stays 2.
                    int reason = analytics.currentVideoFormat == null && selectionReason == 0 ? 1 : selectionReason;
                    analytics.currentVideoFormat = trackFormat;
                    analytics.reportTrackChange(1, elapsedRealtime, trackFormat, reason);
                }
                analytics.pendingVideoFormat = null;
            }
        }
        if (analytics.canReport(analytics.pendingAudioFormat)) {
            PendingSwitch pendingSwitch = analytics.pendingAudioFormat;
            TrackFormat trackFormat = (TrackFormat) pendingSwitch.format;
            int selectionReason = pendingSwitch.selectionReason;
            if (!Objects.equals(analytics.currentAudioFormat, trackFormat)) {
                int reason = analytics.currentAudioFormat == null && selectionReason == 0 ? 1 : selectionReason;
                analytics.currentAudioFormat = trackFormat;
                analytics.reportTrackChange(0, elapsedRealtime, trackFormat, reason);
            }
            analytics.pendingAudioFormat = null;
        }
        if (analytics.canReport(analytics.pendingTextFormat)) {
            PendingSwitch pendingSwitch = analytics.pendingTextFormat;
            TrackFormat trackFormat = (TrackFormat) pendingSwitch.format;
            int selectionReason = pendingSwitch.selectionReason;
            if (!Objects.equals(analytics.currentTextFormat, trackFormat)) {
                int reason = analytics.currentTextFormat == null && selectionReason == 0 ? 1 : selectionReason;
                analytics.currentTextFormat = trackFormat;
                analytics.reportTrackChange(2, elapsedRealtime, trackFormat, reason);
            }
            analytics.pendingTextFormat = null;
        }
        int networkType;
        // Translates the context's network type into the metrics value; unlisted types, such as 6
        // or 8, map to 1. A network event is queued only when the translated value differs from
        // the last one, so repeated batches on the same network send nothing.
        switch (NetworkTypes.forContext(analytics.context).currentType()) {
            case 0:
                networkType = 0;
                break;
            case 1:
                networkType = 9;
                break;
            case 2:
                networkType = 2;
                break;
            case 3:
                networkType = 4;
                break;
            case 4:
                networkType = 5;
                break;
            case 5:
                networkType = 6;
                break;
            case 7:
                networkType = 3;
                break;
            case 9:
                networkType = 8;
                break;
            case 10:
                networkType = 7;
                break;
            default:
                networkType = 1;
                break;
        }
        if (networkType != analytics.networkType) {
            analytics.networkType = networkType;
            NetworkEvent networkEvent = MetricsBuilder.newNetworkEvent().setNetworkType(networkType).setTimeSinceCreatedMillis(elapsedRealtime - analytics.startTimeMs).build();
            analytics.executor.execute(new QueuedTask(16, analytics, networkEvent));
        }
        PlayerImpl playerImpl = (PlayerImpl) player;
        // The seeking flag survives only while the player state is 2; any other state clears it.
        if (playerImpl.playbackState() != 2) {
            analytics.seeking = false;
        }
        playerImpl.verifyThread();
        // The fatal flag clears as soon as the player has no error, and is set only when an error
        // exists and flag 10 is in this batch; otherwise it keeps its value.
        if (playerImpl.playbackInfo.playbackError == null) {
            analytics.hasFatalError = false;
        } else if (flags.flags.get(10)) {
            analytics.hasFatalError = true;
        }
        // Derives the metrics state: seeking gives 5, a fatal error keeps 13, player state 4 gives
        // 11. In state 2 the result is 2 if the previous metrics state was 0, 2 or 12, else 7 when
        // not playing when ready, 10 when playback is suppressed, 6 otherwise. State 3 gives 4, 9
        // or 3 by the same tests. State 1 gives 12 unless the previous state was 0, which is kept,
        // as is the previous state for any other player state. Example: previous 3, state 2, play
        // when ready, no suppression gives 6.
        int playbackState = playerImpl.playbackState();
        if (analytics.seeking) {
            state = 5;
        } else if (!analytics.hasFatalError) {
            if (playbackState == 4) {
                state = 11;
            } else {
                state = 12;
                if (playbackState == 2) {
                    int previousState = analytics.playbackState;
                    if (previousState != 0 && previousState != 2 && previousState != 12) {
                        if (!playerImpl.playWhenReady()) {
                            state = 7;
                        } else {
                            playerImpl.verifyThread();
                            state = playerImpl.playbackInfo.suppressionReason != 0 ? 10 : 6;
                        }
                    } else {
                        state = 2;
                    }
                } else if (playbackState == 3) {
                    if (!playerImpl.playWhenReady()) {
                        state = 4;
                    } else {
                        playerImpl.verifyThread();
                        state = playerImpl.playbackInfo.suppressionReason != 0 ? 9 : 3;
                    }
                } else if (playbackState != 1 || analytics.playbackState == 0) {
                    state = analytics.playbackState;
                }
            }
        }
        // A state event is queued only on change, as QueuedTask selector 19, and marks metrics as
        // pending.
        if (analytics.playbackState != state) {
            analytics.playbackState = state;
            analytics.hasPendingMetrics = true;
            PlaybackStateEvent playbackStateEvent = StateBuilder.newStateEvent().setState(analytics.playbackState).setTimeSinceCreatedMillis(elapsedRealtime - analytics.startTimeMs).build();
            analytics.executor.execute(new QueuedTask(19, analytics, playbackStateEvent));
        }
        // Flag 1028 ends every session: the current one is cleared first, then each session is
        // removed and reported finished if it was created, with the listener checked for null.
        if (flags.flags.get(1028)) {
            SelectionState selectionState = analytics.sessionState;
            TrackSnapshot trackSnapshot = (TrackSnapshot) snapshots.get(1028);
            trackSnapshot.getClass();
            synchronized (selectionState) {
                String currentSessionId = selectionState.currentSessionId;
                if (currentSessionId != null) {
                    TrackSelection currentSelection = (TrackSelection) selectionState.sessions.get(currentSessionId);
                    currentSelection.getClass();
                    selectionState.clearCurrentSession(currentSelection);
                }
                Iterator iterator = selectionState.sessions.values().iterator();
                while (iterator.hasNext()) {
                    TrackSelection trackSelection = (TrackSelection) iterator.next();
                    iterator.remove();
                    if (trackSelection.created) {
                        Analytics sessionListener = selectionState.listener;
                        if (sessionListener != null) {
                            sessionListener.onSessionFinished(trackSnapshot, trackSelection.sessionId);
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles a refreshed URL for an expired source: null or empty reports an error, otherwise the
     * same UrlSource object is updated in place and passed to onSuccess.
     */
    @Override
    public void onValue(Object value) {
        UrlPlayer.SourceRefreshCallback sourceRefreshCallback = (UrlPlayer.SourceRefreshCallback) this.first;
        UrlSource urlSource = (UrlSource) this.second;
        String url = (String) value;
        if (url == null || url.isEmpty()) {
            sourceRefreshCallback.onError("the onUrlSourceExpired is Refresh Fail");
        } else {
            urlSource.setUri(url);
            sourceRefreshCallback.onSuccess(urlSource);
        }
    }

    /**
     * Kind 4 builds a VersionEntry whose value depends on the version source's kind; every other
     * kind runs the component's own factory inside a trace section named after the component.
     */
    @Override
    public Object create(ComponentSource container) {
        switch (this.kind) {
            case 4: {
                String name = (String) this.first;
                VersionSource versionSource = (VersionSource) this.second;
                Context context = (Context) container.get(Context.class);
                String version;
                // Source kind 24 gives the target SDK, 25 the minimum SDK, 26 a device type, and
                // any other kind the installer package name passed through
                // FirebaseCommonRegistrar; each falls back to the empty string when the value is
                // unavailable.
                switch (versionSource.kind) {
                    case 24: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            version = String.valueOf(applicationInfo.targetSdkVersion);
                            break;
                        }
                        version = "";
                        break;
                    }
                    case 25: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            version = String.valueOf(applicationInfo.minSdkVersion);
                            break;
                        }
                        version = "";
                        break;
                    }
                    case 26: {
                        int sdkInt = Build.VERSION.SDK_INT;
                        // The feature checks run in order and the first match wins, so a device
                        // reporting both television and watch features gives "tv"; the embedded
                        // check applies only from API 26.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            version = "tv";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            version = "watch";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            version = "auto";
                            break;
                        }
                        if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            version = "embedded";
                            break;
                        }
                        version = "";
                        break;
                    }
                    default: {
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            version = FirebaseCommonRegistrar.a(installerPackageName);
                            break;
                        }
                        version = "";
                        break;
                    }
                }
                return new VersionEntry(name, version);
            }
            default: {
                String name = (String) this.first;
                ComponentSpec componentSpec = (ComponentSpec) this.second;
                // The finally block ends the section even when the factory throws, keeping begin
                // and end paired on this thread.
                try {
                    Trace.beginSection(name);
                    return componentSpec.factory.create(container);
                } finally {
                    Trace.endSection();
                }
            }
        }
    }

    /**
     * Builds the kind 7 instance that attach uses to set up the GL renderer of a DefaultProcessor
     * with the given config.
     */
    public EventDispatcher(DefaultProcessor processor, RendererConfig config) {
        this.kind = 7;
        Map map = Collections.EMPTY_MAP;
        this.first = processor;
        this.second = config;
    }

    /**
     * Builds the kind 10 instance, the same renderer setup as kind 7 but for an EffectProcessor.
     */
    public EventDispatcher(EffectProcessor processor, RendererConfig config) {
        this.kind = 10;
        Map map = Collections.EMPTY_MAP;
        this.first = processor;
        this.second = config;
    }

    /**
     * Builds the scoring instance: score reads the format from first and the context from second
     * and never checks kind 24.
     */
    public EventDispatcher(Context context, TrackFormat format) {
        this.kind = 24;
        this.second = context;
        this.first = format;
    }

    /**
     * Loads one upload batch of at most loadBatchSize events and attaches their metadata. Events
     * of the context's own priority come first; the rest of the batch is filled from other
     * priorities in Priority.values() order with the same backend and extras. All metadata rows
     * are read in one query over the collected ids, grouped per event, and each event with
     * metadata is rebuilt in place with its id and context kept.
     */
    @Override
    public Object applyToDatabase(Object input) {
        SqliteEventStore store = (SqliteEventStore) this.first;
        DeliveryContext deliveryContext = (DeliveryContext) this.second;
        SQLiteDatabase database = (SQLiteDatabase) input;
        StoreConfig config = store.config;
        ArrayList events = store.loadEvents(database, deliveryContext, config.loadBatchSize);
        // fill the remaining batch with events of the other priorities
        for (Priority priority : Priority.values()) {
            if (priority != deliveryContext.priority) {
                // With a batch size of 100 and 70 events of the requested priority, the next
                // priority may add up to 30; once the batch is full the loop stops.
                int remaining = config.loadBatchSize - events.size();
                if (remaining <= 0) {
                    break;
                }
                ContextBuilder contextBuilder = DeliveryContext.builder();
                contextBuilder.setBackendName(deliveryContext.backendName);
                if (priority == null) {
                    throw new NullPointerException("Null priority");
                }
                contextBuilder.priority = priority;
                contextBuilder.extras = deliveryContext.extras;
                events.addAll(store.loadEvents(database, contextBuilder.build(), remaining));
            }
        }
        HashMap metadataById = new HashMap<>();
        // The id list is comma-separated with no trailing comma, so ids 4 and 9 give event_id IN
        // (4,9).
        StringBuilder selection = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            selection.append(((PersistedEvent) events.get(i)).id);
            if (i < events.size() - 1) {
                selection.append(',');
            }
        }
        StringBuilder closedSelection = selection.append(')');
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, closedSelection.toString(), null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                // Keys are boxed longs, so the lookup here and the later containsKey and get use
                // the same Long values.
                Set metadataSet = (Set) metadataById.get(eventId);
                if (metadataSet == null) {
                    metadataSet = new HashSet<>();
                    metadataById.put(eventId, metadataSet);
                }
                metadataSet.add(new Metadata(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            cursor.close();
        }
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            PersistedEvent persistedEvent = (PersistedEvent) listIterator.next();
            long eventId = persistedEvent.id;
            // Events without metadata rows keep their original object.
            if (!metadataById.containsKey(eventId)) {
                continue;
            }
            EventBuilder eventBuilder = persistedEvent.event.toBuilder();
            for (Metadata metadata : (Set<Metadata>) metadataById.get(eventId)) {
                eventBuilder.addMetadata(metadata.name, metadata.value);
            }
            DeliveryContext eventContext = persistedEvent.context;
            EventRecord eventRecord = eventBuilder.build();
            // ListIterator.set replaces the element in place, so the list keeps its order and
            // size.
            listIterator.set(new PersistedEvent(eventId, eventContext, eventRecord));
        }
        return events;
    }
}
