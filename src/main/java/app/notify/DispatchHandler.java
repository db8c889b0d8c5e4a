/*
 * Bundles many unrelated callbacks into one class, one body per callback interface. Each body
 * reads three untyped slots as the types it needs, and some bodies branch on an integer kind. The
 * callbacks cover five areas: completing futures for a coroutine or a video encoder, inserting and
 * reading events and drop statistics in a SQLite store, saving a messaging token, wiring camera
 * surfaces, and answering local-notification channel calls. A handler must be built with slot
 * values of the right types for the callback it will receive, because every body casts them
 * without checking. The channel handler validates each request fully before passing a task and the
 * channel result to LocalNotificationManager.runAsync.
 */
package app.notify;

import app.network.constraints.RuntimeActionTask;

import app.common.DebugLog;
import app.util.compat.ActionCallback;
import app.util.compat.CancelHandle;
import app.util.compat.DispatchingTask;

import push.bridge.Accepted;
import push.bridge.SurfaceRequest;

import callbacks.Session;

import camera.EncoderFactory;
import camera.SurfaceCleanup;

import io.flutter.plugin.common.MethodCall;

import collect.TaskCombiner;
import collect.TaskFuture;
import collect.TaskListBuilder;

import kotlin.collections.CollectionsKt;

import completion.FutureResult;
import completion.FutureSetter;

import consumers.EventStorage;

import coroutines.CoroutineBuilders;
import coroutines.CoroutineContext;
import coroutines.CoroutineJobKey;
import coroutines.Job;

import delivery.EventDelivery;

import encoder.EncoderConfig;
import encoder.EncoderException;
import encoder.EncoderInput;
import encoder.SurfaceInput;
import encoder.VideoEncoder;

import kotlin.NoWhenBranchMatchedException;

import eventstore.SqlTransform;

import flows.CancelListener;
import flows.CollectFlow;

import functions.BinaryCallback;

import instance.AppHandle;

import journal.JournalJsonHelper;
import journal.PreparedEntry;

import kotlin.jvm.internal.Intrinsics;

import app.notification.EnvelopeLease;

import loading.PayloadBytes;

import app.notification.AckTask;
import app.notification.ChannelBinding;
import app.notification.DismissOwner;
import app.notification.EventKind;
import app.notification.LeaseOperation;
import app.notification.LeaseTask;
import app.notification.LocalNotificationManager;
import app.notification.JsonFields;
import app.notification.NotificationJournal;
import app.notification.NotificationRouteParser;
import app.notification.OpenDeliveryTask;
import app.notification.NotificationRoute;
import app.notification.StoreConstants;
import app.notification.ValidatedOpenPreparation;
import app.notification.ValidatedPresentation;


import recording.VideoEncoderSession;

import refs.CallbackRef;


import scopes.ScopeHolder;

import sources.ListenerContext;

import support.Logger2;
import support.Tasks;

import sync.SurfaceCallback;

import tasks.Task;
import tasks.TaskCompletion;


import tokens.TokenStore;

import tracks.EventBatch;

import videostate.EncoderState;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;
import android.view.Surface;

import com.google.firebase.messaging.FirebaseMessaging;

import io.flutter.view.TextureRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/**
 * Holds one kind code and three final slots and has no other state. The same instance can satisfy
 * any of the implemented interfaces, but only the callback matching the slot types can run without
 * a ClassCastException.
 */
public final class DispatchHandler implements ResultConsumer, FutureSetter, Accepted, TaskCompletion, V9.q, SurfaceCallback, SqlTransform, EventStorage {
    // Selects which callback body runs for the shared owner/extra slots.
    public final int kind;
    /**
     * First slot. It is read as the object the callback works on, such as the SqliteEventStore in
     * apply, the VideoEncoderSession in configureEncoder's default branch, or the ChannelBinding
     * in onMethodCall.
     */
    public final Object owner;
    /**
     * Second slot. Its meaning depends on the callback: the event for kind 7, the output list for
     * kind 8, the surface request for the encoder, or the Context for the channel.
     */
    public final Object extra1;
    /**
     * Third slot. It is read as, for example, the transport context, the encoder config, the
     * cached token entry or the notification journal.
     */
    public final Object extra2;

    /**
     * Fixes kind to 1, the coroutine branch of configureEncoder. The holder supplies the Job,
     * extra1 the context of the async block, and extra2 the callback run inside it. The cast to
     * CallbackRef throws if the given callback is not one.
     */
    public DispatchHandler(ScopeHolder scopeHolder, CoroutineContext coroutineContext, BinaryCallback binaryCallback) {
        this.kind = 1;
        this.owner = scopeHolder;
        this.extra1 = coroutineContext;
        this.extra2 = (CallbackRef) binaryCallback;
    }

    /**
     * Ignores kind. It forwards the entry to its own handle method with the listener context's
     * index, the JSON helper and the payload bytes. The entry must be a PreparedEntry and the
     * slots must hold those three types.
     */
    @Override
    public void accept(Object entry) {
        ((PreparedEntry) entry).handle(((ListenerContext) this.owner).index, (JournalJsonHelper) this.extra1, (PayloadBytes) this.extra2);
    }

    /**
     * Completes or fails the given future and returns a value used as a label. Kind 1 ties the
     * future to a coroutine started here; every other kind builds a video encoder and hands its
     * surface to a camera request.
     */
    @Override
    public Object configureEncoder(FutureResult result) {
        switch (this.kind) {
            case 1:
                ScopeHolder context = (ScopeHolder) this.owner;
                CoroutineContext coroutineContext = (CoroutineContext) this.extra1;
                CallbackRef callbackRef = (CallbackRef) this.extra2;
                // Looks up the Job stored under CoroutineJobKey in the holder; the cast accepts
                // null when no Job is present. The Job is wrapped in a CancelHandle and attached
                // to the result as a cancellation listener, together with CancelListener.INSTANCE.
                Job orCreateLeakSuppressingJob = (Job) context.get(CoroutineJobKey.KEY);
                result.addCancellationListener(new CancelHandle(20, orCreateLeakSuppressingJob), CancelListener.INSTANCE);
                // Starts an async coroutine in a scope made from the holder, with extra1 as its
                // context. The CollectFlow receives the callback and the same result, and the
                // Deferred from async is the returned label.
                return CoroutineBuilders.async(CoroutineBuilders.scopeOf(context), null, coroutineContext, new CollectFlow((BinaryCallback) callbackRef, result, null), 1);
            default:
                // Any kind other than 1 lands here. The owner must be a VideoEncoderSession,
                // extra1 the SurfaceRequest and extra2 the EncoderConfig.
                VideoEncoderSession videoEncoderSession = (VideoEncoderSession) this.owner;
                SurfaceRequest surfaceRequest = (SurfaceRequest) this.extra1;
                EncoderConfig videoConfig = (EncoderConfig) this.extra2;
                EncoderInput videoEncoderInput;
                try {
                    EncoderFactory factory = (EncoderFactory) videoEncoderSession.encoderFactory;
                    Executor backgroundExecutor = (Executor) videoEncoderSession.executor;
                    int rotationDegrees = surfaceRequest.rotationDegrees;
                    // getClass here acts only as a null check on the session's factory. The
                    // encoder below is constructed directly, not through the factory.
                    factory.getClass();
                    // The encoder takes the background executor, the config and the request's
                    // rotation. The session's encoder field is set only when construction does not
                    // throw.
                    VideoEncoder videoEncoder = new VideoEncoder(backgroundExecutor, videoConfig, rotationDegrees);
                    videoEncoderInput = videoEncoder.input;
                    videoEncoderSession.encoder = videoEncoder;
                } catch (EncoderException e) {
                    // On EncoderException the failure goes to the future and the label is still
                    // returned. The session's encoder is left unchanged and no surface is
                    // provided.
                    Logger2.error("VideoEncoderSession", "Unable to initialize video encoder.", e);
                    result.setException(e);
                    return "ConfigureVideoEncoderFuture " + videoEncoderSession;
                }
                // Only a SurfaceInput can be handed to the camera request. Any other input fails
                // the future with an AssertionError, while the new encoder stays stored on the
                // session.
                if (videoEncoderInput instanceof SurfaceInput) {
                    Surface surface = ((SurfaceInput) videoEncoderInput).getSurface();
                    videoEncoderSession.activeSurface = surface;
                    Logger2.debug("VideoEncoderSession", "provide surface: " + surface);
                    // The surface is provided on the session's sequential executor, with a kind 7
                    // Session callback bound to the session. State becomes READY and the future
                    // completes with the encoder only after the hand-off, so waiters never see an
                    // encoder whose surface is not yet offered.
                    surfaceRequest.provide(surface, (Executor) videoEncoderSession.sequentialExecutor, new Session(7, videoEncoderSession));
                    videoEncoderSession.state = EncoderState.READY;
                    result.set((VideoEncoder) videoEncoderSession.encoder);
                } else {
                    result.setException(new AssertionError("The EncoderInput of video isn't a SurfaceInput."));
                }
                // The same label is returned on success and on a non-surface input; only the
                // future's outcome differs.
                return "ConfigureVideoEncoderFuture " + videoEncoderSession;
        }
    }

    /**
     * Stores the four values exactly as given, with no checks. The kind later picks the branch in
     * apply and configureEncoder, and a slot of the wrong type fails only when the callback runs.
     */
    public DispatchHandler(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.owner = obj;
        this.extra1 = obj2;
        this.extra2 = obj3;
    }

    /**
     * Runs as one step of a database operation. Kind 7 inserts an event, using obj as the
     * SQLiteDatabase. Kind 8 turns event rows from the Cursor in obj into stored events. Any other
     * kind turns drop-count rows into a metrics snapshot.
     */
    @Override
    public Object apply(Object obj) {
        // The locals swap slot names: extra holds extra2 and extra2 holds extra1, so in kind 7 the
        // event comes from the second slot and the transport context from the third.
        int budget = this.kind;
        Object extra = this.extra2;
        Object extra2 = this.extra1;
        Object thisRef = this.owner;
        switch (budget) {
            case 7:
                // Kind 7 is built by storeEvent with the store, the event and the transport
                // context, and runs inside the store's inTransaction.
                eventstore.SqliteEventStore sqliteEventStore = (eventstore.SqliteEventStore) thisRef;
                events.EventInternal eventInternal = (events.EventInternal) extra2;
                events.EncodedPayload payload = eventInternal.payload;
                String transportName = eventInternal.transportName;
                events.TransportContext transportContext = (events.TransportContext) extra;
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                // This boxed zero is reused both as next_request_ms for a new context row and as
                // num_attempts for the new event.
                Integer valueOf = 0;
                // Storage use is page_count times page_size, for example 1000 pages of 4096 bytes
                // is 4,096,000 bytes. At or above maxStorageBytes, one CACHE_FULL drop is recorded
                // for this transport and -1 is returned without writing anything.
                if ((sqliteEventStore.database().compileStatement("PRAGMA page_count").simpleQueryForLong() * sqliteEventStore.database().compileStatement("PRAGMA page_size").simpleQueryForLong()) >= sqliteEventStore.limits.maxStorageBytes) {
                    sqliteEventStore.recordDrop(1L, metrics.LogEventDroppedReason.CACHE_FULL, transportName);
                    return -1L;
                }
                // Reuses the id of a matching context row. Otherwise it inserts one with the
                // priority as its mapped integer and a zero next_request_ms. Extras are stored
                // Base64-encoded with flag 0 (Base64.DEFAULT), and only when present.
                Long existingContextId = eventstore.SqliteEventStore.findContextId(sQLiteDatabase, transportContext);
                long entityId;
                if (existingContextId != null) {
                    entityId = existingContextId;
                } else {
                    ContentValues contextValues = new ContentValues();
                    contextValues.put("backend_name", transportContext.backendName);
                    contextValues.put("priority", Integer.valueOf(priorities.PriorityMapping.toValue(transportContext.priority)));
                    contextValues.put("next_request_ms", valueOf);
                    byte[] extras = transportContext.extras;
                    if (extras != null) {
                        contextValues.put("extras", Base64.encodeToString(extras, 0));
                    }
                    // SQLiteDatabase.insert returns the new row id, or -1 on error. Either value
                    // is used as context_id below.
                    entityId = sQLiteDatabase.insert("transport_contexts", null, contextValues);
                }
                // j is the inline limit. A payload of at most j bytes goes into the events row
                // itself; a larger one leaves an empty payload column and is split into
                // event_payloads rows.
                int j = sqliteEventStore.limits.maxInlineBytes;
                boolean z = false;
                byte[] bytes = payload.bytes;
                if (bytes.length <= j) {
                    z = true;
                }
                ContentValues contentValues = new ContentValues();
                contentValues.put("context_id", Long.valueOf(entityId));
                contentValues.put("transport_name", transportName);
                contentValues.put("timestamp_ms", Long.valueOf(eventInternal.eventMillis));
                contentValues.put("uptime_ms", Long.valueOf(eventInternal.uptimeMillis));
                contentValues.put("payload_encoding", payload.encoding.name);
                contentValues.put("code", eventInternal.code);
                contentValues.put("num_attempts", valueOf);
                contentValues.put("inline", Boolean.valueOf(z));
                contentValues.put("payload", z ? bytes : new byte[0]);
                // The events row id links the chunk rows and metadata rows below to this event.
                long eventId = sQLiteDatabase.insert("events", null, contentValues);
                if (!z) {
                    // Payloads larger than the inline limit are stored as numbered chunks.
                    int num_chunks = (int) Math.ceil((double) bytes.length / j);
                    // Worked example: with j = 100 and a 250-byte payload, num_chunks is ceil(2.5)
                    // = 3. The chunks cover bytes 0-99, 100-199 and 200-249 with sequence_num 1, 2
                    // and 3.
                    for (int i = 1; i <= num_chunks; i++) {
                        // The end index is capped at the payload length, so only the last chunk
                        // can be shorter than j.
                        byte[] bArr = Arrays.copyOfRange(bytes, (i - 1) * j, Math.min(i * j, bytes.length));
                        ContentValues contentValues2 = new ContentValues();
                        contentValues2.put("event_id", Long.valueOf(eventId));
                        contentValues2.put("sequence_num", Integer.valueOf(i));
                        contentValues2.put("bytes", bArr);
                        sQLiteDatabase.insert("event_payloads", null, contentValues2);
                    }
                }
                // Each metadata pair becomes one event_metadata row keyed by the event id. Keys
                // and values are cast to String, so a non-string entry throws ClassCastException.
                for (Object item : Collections.unmodifiableMap(eventInternal.metadata).entrySet()) {
                    Map.Entry kv = (Map.Entry) item;
                    ContentValues contentValues3 = new ContentValues();
                    contentValues3.put("event_id", Long.valueOf(eventId));
                    contentValues3.put("name", (String) kv.getKey());
                    contentValues3.put("value", (String) kv.getValue());
                    sQLiteDatabase.insert("event_metadata", null, contentValues3);
                }
                // Returns the boxed events row id. storeEvent only requires it to be non-null.
                return Long.valueOf(eventId);
            case 8:
                // Kind 8 adds to the list in extra1 and gives every row the transport context from
                // extra2. Columns are read by position: 0 id, 1 transport name, 2 event ms, 3
                // uptime ms, 4 encoding, 5 inline payload, 6 code, 7 inline flag.
                eventstore.SqliteEventStore sqliteEventStore2 = (eventstore.SqliteEventStore) thisRef;
                ArrayList arrayList = (ArrayList) extra2;
                events.TransportContext transportContext3 = (events.TransportContext) extra;
                Cursor cursor = (Cursor) obj;
                while (cursor.moveToNext()) {
                    long j3 = cursor.getLong(0);
                    // Any nonzero value in column 7 means the payload is stored inline in column
                    // 5.
                    boolean z2 = cursor.getInt(7) != 0;
                    // The builder gets a fresh metadata map, which this loop does not fill.
                    builders.CodecConfig eventBuilder = new builders.CodecConfig(8, false);
                    eventBuilder.metadata = new HashMap<>();
                    String string = cursor.getString(1);
                    // A row with a null transport name throws NullPointerException. Rows read
                    // before it have already been added to the list.
                    if (string != null) {
                        eventBuilder.transportName = string;
                        eventBuilder.eventMillis = cursor.getLong(2);
                        eventBuilder.uptimeMillis = cursor.getLong(3);
                        if (z2) {
                            String string2 = cursor.getString(4);
                            // A null encoding column falls back to DEFAULT_ENCODING; otherwise the
                            // stored name becomes a new EncodedPayloadType.
                            eventBuilder.payload = new events.EncodedPayload(string2 == null ? eventstore.SqliteEventStore.DEFAULT_ENCODING : new encoding.EncodedPayloadType(string2), cursor.getBlob(5));
                        } else {
                            String string3 = cursor.getString(4);
                            encoding.EncodedPayloadType encodingType = string3 == null ? eventstore.SqliteEventStore.DEFAULT_ENCODING : new encoding.EncodedPayloadType(string3);
                            // Chunks are fetched ordered by sequence_num, so the pieces join back
                            // in the order kind 7 wrote them.
                            Cursor payloadsCursor = sqliteEventStore2.database().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(j3)}, null, null, "sequence_num");
                            byte[] payloadConcatenationBytes;
                            try {
                                // Two passes: the first collects each blob and sums their sizes,
                                // the second copies them end to end. For chunks of 100, 100 and 50
                                // bytes the array is 250 long and the copies start at offsets 0,
                                // 100 and 200. With no chunk rows the payload is an empty array.
                                ArrayList payloadBytesBuffer = new ArrayList();
                                int bytesBufferSize = 0;
                                while (payloadsCursor.moveToNext()) {
                                    byte[] payloadBytes = payloadsCursor.getBlob(0);
                                    payloadBytesBuffer.add(payloadBytes);
                                    bytesBufferSize += payloadBytes.length;
                                }
                                payloadConcatenationBytes = new byte[bytesBufferSize];
                                int concatenationOffset = 0;
                                for (int tableIndex = 0; tableIndex < payloadBytesBuffer.size(); tableIndex++) {
                                    byte[] currentPayloadBytes = (byte[]) payloadBytesBuffer.get(tableIndex);
                                    System.arraycopy(currentPayloadBytes, 0, payloadConcatenationBytes, concatenationOffset, currentPayloadBytes.length);
                                    concatenationOffset += currentPayloadBytes.length;
                                }
                            } finally {
                                // Closed in finally, so the chunk cursor is released even if
                                // reading or copying throws.
                                payloadsCursor.close();
                            }
                            eventBuilder.payload = new events.EncodedPayload(encodingType, payloadConcatenationBytes);
                        }
                        // A null code column leaves the builder's code unset rather than storing
                        // zero.
                        if (!cursor.isNull(6)) {
                            eventBuilder.code = cursor.getInt(6);
                        }
                        // Each stored event pairs the row id with the shared transport context and
                        // the built event.
                        arrayList.add(new eventstore.StoredEvent(j3, transportContext3, eventBuilder.build()));
                    } else {
                        throw new NullPointerException("Null transportName");
                    }
                }
                // Results are returned through the list in extra1, not through the return value.
                return null;
            default:
                // Default kind: extra1 is a map from transport name to drop entries, and extra2 is
                // a builder whose fields b, c, d and e are filled below. Cursor columns are 0
                // transport name, 1 reason number and 2 dropped count.
                eventstore.SqliteEventStore sqliteEventStore3 = (eventstore.SqliteEventStore) thisRef;
                HashMap hashMap = (HashMap) extra2;
                com.google.firebase.messaging.s_2 eventStoreSnapshotBuilder = (com.google.firebase.messaging.s_2) extra;
                Cursor cursor2 = (Cursor) obj;
                sqliteEventStore3.getClass();
                while (cursor2.moveToNext()) {
                    String transportName2 = cursor2.getString(0);
                    int reasonInt = cursor2.getInt(1);
                    // Compares the stored number with each known reason in turn and keeps the
                    // first that matches. A number matching none is logged and treated as
                    // REASON_UNKNOWN instead of failing.
                    metrics.LogEventDroppedReason reason = metrics.LogEventDroppedReason.REASON_UNKNOWN;
                    if (reasonInt != reason.getNumber()) {
                        reason = metrics.LogEventDroppedReason.MESSAGE_TOO_OLD;
                        if (reasonInt != reason.getNumber()) {
                            reason = metrics.LogEventDroppedReason.CACHE_FULL;
                            if (reasonInt != reason.getNumber()) {
                                reason = metrics.LogEventDroppedReason.PAYLOAD_TOO_BIG;
                                if (reasonInt != reason.getNumber()) {
                                    reason = metrics.LogEventDroppedReason.MAX_RETRIES_REACHED;
                                    if (reasonInt != reason.getNumber()) {
                                        reason = metrics.LogEventDroppedReason.INVALID_PAYLOD;
                                        if (reasonInt != reason.getNumber()) {
                                            reason = metrics.LogEventDroppedReason.SERVER_ERROR;
                                            if (reasonInt != reason.getNumber()) {
                                                DebugLog.debug(reasonInt, "SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN");
                                                reason = metrics.LogEventDroppedReason.REASON_UNKNOWN;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    long droppedEvents = cursor2.getLong(2);
                    // Groups entries by transport name. Repeated names append to the same list, so
                    // one transport can have several entries.
                    if (!hashMap.containsKey(transportName2)) {
                        hashMap.put(transportName2, new ArrayList());
                    }
                    ((List) hashMap.get(transportName2)).add(new metrics.LogEventDroppedEntry(droppedEvents, reason));
                }
                // Each transport's group becomes one batch, wrapped as an unmodifiable list. Batch
                // order follows HashMap iteration, which is unspecified.
                for (Object item : hashMap.entrySet()) {
                    Map.Entry entry = (Map.Entry) item;
                    String key = (String) entry.getKey();
                    List list = Collections.unmodifiableList((List) entry.getValue());
                    ((ArrayList) eventStoreSnapshotBuilder.d).add(new metrics.LogEventDroppedBatch(list, key));
                }
                long timestamp = sqliteEventStore3.clock.getTime();
                SQLiteDatabase database = sqliteEventStore3.database();
                // Reads last_metrics_upload_ms inside a transaction and pairs it with the current
                // clock time. The result of moveToNext is not checked, so global_log_event_state
                // must hold a row.
                database.beginTransaction();
                metrics.GlobalLogState globalLogState;
                try {
                    Cursor metricsCursor = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
                    try {
                        metricsCursor.moveToNext();
                        globalLogState = new metrics.GlobalLogState(metricsCursor.getLong(0), timestamp);
                    } finally {
                        metricsCursor.close();
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                eventStoreSnapshotBuilder.c = globalLogState;
                // Current size uses the same page_count times page_size product as kind 7. The cap
                // recorded is StoreLimits.DEFAULT.maxStorageBytes, not the store's limits field.
                eventStoreSnapshotBuilder.e = new metrics.StorageStatsHolder(new metrics.StorageStats((sqliteEventStore3.database().compileStatement("PRAGMA page_count").simpleQueryForLong() * sqliteEventStore3.database().compileStatement("PRAGMA page_size").simpleQueryForLong()), eventstore.StoreLimits.DEFAULT.maxStorageBytes));
                eventStoreSnapshotBuilder.b = (String) sqliteEventStore3.snapshotSource.get();
                // Assembles the snapshot from the builder's global state, an unmodifiable view of
                // the batch list, the storage stats and the string taken from snapshotSource.
                return new metrics.EventStoreSnapshot((metrics.GlobalLogState) eventStoreSnapshotBuilder.c, Collections.unmodifiableList((ArrayList) eventStoreSnapshotBuilder.d), (metrics.StorageStatsHolder) eventStoreSnapshotBuilder.e, (String) eventStoreSnapshotBuilder.b);
        }
    }

    /**
     * Uses the three slots as delivery, transport context and event. It logs at DEBUG level (3)
     * only when that tag allows it, then inserts the event through a kind 7 handler in one
     * transaction and calls the scheduler with the context, 1 and false.
     */
    @Override
    public Object storeEvent() {
        EventDelivery eventDelivery = (EventDelivery) this.owner;
        events.TransportContext transportContext = (events.TransportContext) this.extra1;
        events.EventInternal eventInternal = (events.EventInternal) this.extra2;
        eventstore.SqliteEventStore sqliteEventStore = (eventstore.SqliteEventStore) eventDelivery.store;
        sqliteEventStore.getClass();
        encoding.Priority priority = transportContext.priority;
        String name = eventInternal.transportName;
        String destination = transportContext.backendName;
        String tag = DebugLog.tagFor("SQLiteEventStore");
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, "Storing event with priority=" + priority + ", name=" + name + " for destination " + destination);
        }
        ((Long) sqliteEventStore.inTransaction(new DispatchHandler(sqliteEventStore, eventInternal, transportContext, 7))).getClass();
        eventDelivery.scheduler.schedule(transportContext, 1, false);
        return null;
    }

    /**
     * Saves the token given as obj under a key built from extra1. If the cached entry in extra2 is
     * null or its field a differs from the token, a NEW_TOKEN intent is issued for the default
     * app. In every case it returns a completed Task holding the token.
     */
    @Override
    public Task fetchToken(Object obj) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.owner;
        String str = (String) this.extra1;
        com.google.firebase.messaging.t_2 tokenEntry = (com.google.firebase.messaging.t_2) this.extra2;
        String str2 = (String) obj;
        TokenStore entry = FirebaseMessaging.c(firebaseMessaging.b);
        AppHandle f = firebaseMessaging.a;
        f.ensureActive();
        // The default app gets an empty key prefix and other apps use their persistence key. For
        // the default app and extra1 "123", the key is "|T|123|*".
        String string = "[DEFAULT]".equals(f.name) ? "" : f.persistenceKey();
        String id = firebaseMessaging.h.appVersion();
        // Locking the token store serialises writers on the same store. commit writes the
        // preference synchronously before the lock is released.
        synchronized (entry) {
            String tokenEntryString = com.google.firebase.messaging.t_2.a(System.currentTimeMillis(), str2, id);
            // When building the entry string yields null, nothing is written, but the comparison
            // and the returned Task below still go ahead.
            if (tokenEntryString != null) {
                SharedPreferences sharedPreferences = (SharedPreferences) entry.prefs;
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString(string + "|T|" + str + "|*", tokenEntryString);
                editor.commit();
            }
        }
        // The intent is sent only when the token is new or changed, so repeating a fetch with the
        // same token sends nothing.
        if (tokenEntry == null || !str2.equals(tokenEntry.a)) {
            AppHandle f2 = firebaseMessaging.a;
            f2.ensureActive();
            // Only the app named "[DEFAULT]" sends the NEW_TOKEN intent; other apps only store the
            // token.
            if ("[DEFAULT]".equals(f2.name)) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    f2.ensureActive();
                    Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + f2.name);
                }
                Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                intent.putExtra("token", str2);
                new com.google.firebase.messaging.i_2(firebaseMessaging.b).b(intent);
            }
        }
        // The task is already complete, so callers chained to it continue at once with the same
        // token string.
        return Tasks.forResult(str2);
    }

    /**
     * Creates one BatchEntry per event. Each entry shares i, the settings and both strings, and
     * takes its own value from iArr. iArr needs at least eventBatch.size items or indexing throws;
     * a size of zero adds no entries.
     */
    @Override
    public TaskFuture buildBatch(int i, EventBatch eventBatch, int[] iArr) {
        BatchSettings batchSettings = (BatchSettings) this.owner;
        String str = (String) this.extra1;
        String str2 = (String) this.extra2;
        TaskListBuilder builder = TaskCombiner.builder();
        for (int i2 = 0; i2 < eventBatch.size; i2++) {
            BatchEntry task = new BatchEntry(i, eventBatch, i2, batchSettings, iArr[i2], str, str2);
            builder.add(task);
        }
        return builder.build();
    }

    /**
     * Owner is the config store, extra1 the Flutter surface producer and extra2 the cleanup state.
     * The producer is sized to the request before the new surface is taken, so the surface matches
     * the requested resolution.
     */
    @Override
    public void setupSurface(SurfaceRequest request) {
        push.core.ConfigStore configStore = (push.core.ConfigStore) this.owner;
        TextureRegistry.SurfaceProducer surfaceProducer = (TextureRegistry.SurfaceProducer) this.extra1;
        SurfaceCleanup state = (SurfaceCleanup) this.extra2;
        // getClass here acts only as a null check on the config store.
        configStore.getClass();
        surfaceProducer.setCallback(new ActionCallback(17, request));
        surfaceProducer.setSize(request.size.getWidth(), request.size.getHeight());
        Surface surface = surfaceProducer.getForcedNewSurface();
        // Each call creates a new single-thread executor for this provide call. The release
        // handler gets the store, the surface and the cleanup state, so it can act on that exact
        // surface later.
        request.provide(surface, Executors.newSingleThreadExecutor(), new surfaces.SurfaceReleaseHandler(configStore, surface, state));
    }

    /**
     * Slots are the channel binding, the Android Context and the notification journal. Each known
     * method checks its arguments fully first. Invalid input replies with a named error and starts
     * nothing; valid input passes a task and the result to LocalNotificationManager.runAsync.
     */
    @Override
    public void onMethodCall(MethodCall methodCall, V9.r_2 result) {
        ChannelBinding channelBinding = (ChannelBinding) this.owner;
        Context context = (Context) this.extra1;
        NotificationJournal journal = (NotificationJournal) this.extra2;
        LocalNotificationManager manager = LocalNotificationManager.INSTANCE;
        // Checked before the method name, so calls arriving on a binding that is no longer current
        // get stale_engine whatever the method is.
        if (!LocalNotificationManager.isCurrentSession(channelBinding)) {
            ((V9.r_2) result).error("stale_engine", "Local notification open channel is stale", null);
            return;
        }
        String method = methodCall.method;
        Object args = methodCall.arguments;
        // Switching on a null String would throw NullPointerException, so a null method name is
        // answered as not implemented first.
        if (method == null) {
            ((V9.r_2) result).notImplemented();
            return;
        }
        switch (method) {
            case "prepareOpened": {
                // Arguments that are not a Map become null and fail the first check. Every failed
                // step leaves preparation null.
                Map map = args instanceof Map ? (Map) args : null;
                ValidatedOpenPreparation preparation = null;
                // Every key must be known, every value well-formed, and the routing payload must agree with the ids.
                validation:
                {
                    // A size equal to PAYLOAD_KEYS together with every key being in that set means
                    // the map has exactly those keys, none missing and none extra.
                    if (map == null || map.size() != NotificationRouteParser.PAYLOAD_KEYS.size()) {
                        break validation;
                    }
                    for (Object key : map.keySet()) {
                        if (!(key instanceof String) || !NotificationRouteParser.PAYLOAD_KEYS.contains(key)) {
                            break validation;
                        }
                    }
                    Long notificationIdValue = NotificationRouteParser.asLong(map.get("notificationId"));
                    if (notificationIdValue == null) {
                        break validation;
                    }
                    long notificationIdLong = notificationIdValue;
                    // The value must fit in an int, -2147483648 to 2147483647, and then pass
                    // JsonFields.isNegativeInRange. For example 2147483648 is rejected rather than
                    // wrapping on the cast.
                    if (notificationIdLong < -2147483648L || notificationIdLong >= 2147483648L) {
                        break validation;
                    }
                    int notificationId = (int) notificationIdLong;
                    if (!JsonFields.isNegativeInRange(notificationId)) {
                        break validation;
                    }
                    Object eventIdValue = map.get("eventId");
                    String eventId = eventIdValue instanceof String ? (String) eventIdValue : null;
                    // eventId and notificationKey must both be strings accepted by KEY_PATTERN's
                    // check before the kind-specific checks below.
                    if (eventId == null || !NotificationRouteParser.KEY_PATTERN.b(eventId)) {
                        break validation;
                    }
                    Object notificationKeyValue = map.get("notificationKey");
                    String notificationKey = notificationKeyValue instanceof String ? (String) notificationKeyValue : null;
                    if (notificationKey == null || !NotificationRouteParser.KEY_PATTERN.b(notificationKey)) {
                        break validation;
                    }
                    Long userIdValue = NotificationRouteParser.asLong(map.get("userId"));
                    // userId must be above zero and presentationRevision likewise, while authEpoch
                    // may be zero. asLong returning null for any of them rejects the request.
                    if (userIdValue == null || userIdValue.longValue() <= 0L) {
                        break validation;
                    }
                    long userId = userIdValue;
                    Long authEpochValue = NotificationRouteParser.asLong(map.get("authEpoch"));
                    if (authEpochValue == null || authEpochValue.longValue() < 0L) {
                        break validation;
                    }
                    long authEpoch = authEpochValue;
                    Object authSessionIdValue = map.get("authSessionId");
                    String authSessionId = authSessionIdValue instanceof String ? (String) authSessionIdValue : null;
                    // authSessionId must be a string accepted by HEX32_PATTERN's check.
                    if (authSessionId == null || !NotificationRouteParser.HEX32_PATTERN.b(authSessionId)) {
                        break validation;
                    }
                    Long revisionValue = NotificationRouteParser.asLong(map.get("presentationRevision"));
                    if (revisionValue == null || revisionValue.longValue() <= 0L) {
                        break validation;
                    }
                    long revision = revisionValue;
                    Object payloadValue = map.get("payload");
                    String payload = payloadValue instanceof String ? (String) payloadValue : null;
                    if (payload == null) {
                        break validation;
                    }
                    // The route parsed from the payload must carry the same userId and authEpoch
                    // as the separate fields, so the payload cannot point at another user or
                    // epoch. An unparsable payload is rejected.
                    NotificationRoute route = NotificationRouteParser.parseRoute(payload);
                    if (route == null || route.userId != userId || route.authEpoch != authEpoch) {
                        break validation;
                    }
                    Long targetId = route.targetId;
                    // A plain break leaves this switch and falls through to build the preparation.
                    // break validation leaves the whole block with preparation still null.
                    switch (route.kind) {
                        // Requires notificationKey "chat-list". The three eventId patterns are
                        // tried in order and the first that matches decides: the later forms are
                        // not tried even if its id check fails. The targetId is not consulted
                        // here.
                        case CONVERSATION: {
                            k5.a_2 eventMatch = NotificationRouteParser.CONVERSATION_KEY_PATTERN.a(eventId);
                            k5.a_2 pairMatch = NotificationRouteParser.SESSION_KEY_PATTERN.a(eventId);
                            k5.a_2 revisionMatch = NotificationRouteParser.EPHEMERAL_KEY_PATTERN.a(eventId);
                            if (notificationKey.equals("chat-list")) {
                                if (eventMatch != null) {
                                    if (NotificationRouteParser.parsePositiveId((String) ((Ja.d_2) eventMatch.l()).get(2)) != null) {
                                        break;
                                    }
                                } else if (pairMatch != null) {
                                    // The pair form needs both the item at index 2 and the item at
                                    // index 3 to parse as positive ids.
                                    if (NotificationRouteParser.parsePositiveId((String) ((Ja.d_2) pairMatch.l()).get(2)) != null
                                            && NotificationRouteParser.parsePositiveId((String) ((Ja.d_2) pairMatch.l()).get(3)) != null) {
                                        break;
                                    }
                                } else if (revisionMatch != null
                                        && NotificationRouteParser.parsePositiveId((String) ((Ja.d_2) revisionMatch.l()).get(2)) != null) {
                                    // The third form also needs its index 3 item to parse to
                                    // exactly the presentationRevision given. For example,
                                    // revision 5 accepts a match whose index 3 item is "5" but not
                                    // "6".
                                    Long matchedRevision = NotificationRouteParser.parsePositiveId((String) ((Ja.d_2) revisionMatch.l()).get(3));
                                    if (matchedRevision != null && matchedRevision.longValue() == revision) {
                                        break;
                                    }
                                }
                            }
                            break validation;
                        }
                        // Both the event match and the key match must exist and their first item
                        // must parse as a positive id. Unlike the three kinds below, these are not
                        // compared with targetId.
                        case FRIEND_REQUESTS: {
                            k5.a_2 eventMatch = NotificationRouteParser.FRIEND_KEY_PATTERN.a(eventId);
                            String eventTarget = eventMatch != null ? (String) ((Ja.d_2) eventMatch.l()).get(1) : null;
                            k5.a_2 keyMatch = NotificationRouteParser.FRIEND_REQUESTS_KEY_PATTERN.a(notificationKey);
                            String keyTarget = keyMatch != null ? (String) ((Ja.d_2) keyMatch.l()).get(1) : null;
                            if (eventTarget != null && keyTarget != null
                                    && NotificationRouteParser.parsePositiveId(eventTarget) != null
                                    && NotificationRouteParser.parsePositiveId(keyTarget) != null) {
                                break;
                            }
                            break validation;
                        }
                        // Both ids must equal the route's targetId. Intrinsics.areEqual compares
                        // boxed Longs by value and is null-safe.
                        case SYSTEM_MESSAGE: {
                            k5.a_2 eventMatch = NotificationRouteParser.ID_PATTERN.a(eventId);
                            String eventTarget = eventMatch != null ? (String) ((Ja.d_2) eventMatch.l()).get(1) : null;
                            k5.a_2 keyMatch = NotificationRouteParser.SYSTEM_KEY_PATTERN.a(notificationKey);
                            String keyTarget = keyMatch != null ? (String) ((Ja.d_2) keyMatch.l()).get(1) : null;
                            if (eventTarget != null && keyTarget != null
                                    && Intrinsics.areEqual(NotificationRouteParser.parsePositiveId(eventTarget), targetId)
                                    && Intrinsics.areEqual(NotificationRouteParser.parsePositiveId(keyTarget), targetId)) {
                                break;
                            }
                            break validation;
                        }
                        // Same rule as SYSTEM_MESSAGE, but with the private call setup and key
                        // patterns.
                        case RTC_PRIVATE: {
                            k5.a_2 eventMatch = NotificationRouteParser.RTC_PRIVATE_SETUP_KEY_PATTERN.a(eventId);
                            String eventTarget = eventMatch != null ? (String) ((Ja.d_2) eventMatch.l()).get(1) : null;
                            k5.a_2 keyMatch = NotificationRouteParser.RTC_PRIVATE_KEY_PATTERN.a(notificationKey);
                            String keyTarget = keyMatch != null ? (String) ((Ja.d_2) keyMatch.l()).get(1) : null;
                            if (eventTarget != null && keyTarget != null
                                    && Intrinsics.areEqual(NotificationRouteParser.parsePositiveId(eventTarget), targetId)
                                    && Intrinsics.areEqual(NotificationRouteParser.parsePositiveId(keyTarget), targetId)) {
                                break;
                            }
                            break validation;
                        }
                        // Also requires the item at index 2 of the event match to equal the
                        // route's groupKey, besides both ids matching targetId.
                        case RTC_GROUP: {
                            k5.a_2 eventMatch = NotificationRouteParser.RTC_GROUP_SETUP_KEY_PATTERN.a(eventId);
                            k5.a_2 keyMatch = NotificationRouteParser.RTC_GROUP_KEY_PATTERN.a(notificationKey);
                            String keyTarget = keyMatch != null ? (String) ((Ja.d_2) keyMatch.l()).get(1) : null;
                            if (eventMatch != null && keyTarget != null
                                    && Intrinsics.areEqual(NotificationRouteParser.parsePositiveId((String) ((Ja.d_2) eventMatch.l()).get(1)), targetId)
                                    && Intrinsics.areEqual(((Ja.d_2) eventMatch.l()).get(2), route.groupKey)
                                    && Intrinsics.areEqual(NotificationRouteParser.parsePositiveId(keyTarget), targetId)) {
                                break;
                            }
                            break validation;
                        }
                        default:
                            // Any route kind not listed above throws instead of being accepted.
                            throw new NoWhenBranchMatchedException();
                    }
                    // Reached only after every check, including the kind-specific switch, has
                    // passed.
                    preparation = new ValidatedOpenPreparation(notificationId, userId, authEpoch, revision, eventId, notificationKey, authSessionId, payload);
                }
                if (preparation == null) {
                    ((V9.r_2) result).error("invalid_preparation", "Local notification open preparation is invalid", null);
                    return;
                }
                // The preparation is handed over with the Context and journal as a kind 1
                // RuntimeActionTask.
                LocalNotificationManager.runAsync(channelBinding, (V9.r_2) result, new RuntimeActionTask(context, preparation, journal, 1));
                return;
            }
            case "presentPreparedOpened": {
                Map map = args instanceof Map ? (Map) args : null;
                ValidatedPresentation presentation = null;
                // Required keys must all be present and no unknown keys are accepted.
                validation:
                {
                    // Unlike prepareOpened, keys are not counted. The map needs every name in
                    // payloadFieldNames and only names from allowedFieldNames, so allowed keys
                    // outside the required set may be absent; badgeCount is read only when
                    // present.
                    if (map == null || !map.keySet().containsAll(StoreConstants.payloadFieldNames)) {
                        break validation;
                    }
                    for (Object key : map.keySet()) {
                        if (!(key instanceof String) || !StoreConstants.allowedFieldNames.contains(key)) {
                            break validation;
                        }
                    }
                    Object ticketValue = map.get("ticket");
                    String ticket = ticketValue instanceof String ? (String) ticketValue : null;
                    // The ticket must be a string that sha256HexPattern matches in full.
                    if (ticket == null || !StoreConstants.sha256HexPattern.matches(ticket)) {
                        break validation;
                    }
                    Object notificationIdValue = map.get("notificationId");
                    Long notificationIdLong;
                    // Only Integer and Long are accepted as numbers, the two integer types the
                    // Flutter standard codec yields. A Double such as 5.0 is rejected.
                    if (notificationIdValue instanceof Integer) {
                        notificationIdLong = (long) ((Number) notificationIdValue).intValue();
                    } else if (notificationIdValue instanceof Long) {
                        notificationIdLong = (Long) notificationIdValue;
                    } else {
                        notificationIdLong = null;
                    }
                    if (notificationIdLong == null) {
                        break validation;
                    }
                    // Same int range and isNegativeInRange rule as prepareOpened.
                    if (-2147483648L > notificationIdLong.longValue() || notificationIdLong.longValue() >= 2147483648L) {
                        break validation;
                    }
                    int notificationId = (int) notificationIdLong.longValue();
                    if (!JsonFields.isNegativeInRange(notificationId)) {
                        break validation;
                    }
                    Object titleValue = map.get("title");
                    String title = titleValue instanceof String ? (String) titleValue : null;
                    // Title length must be 1 to 512 and body length 0 to 4096, counted in UTF-16
                    // units by String.length. An empty body is allowed; an empty title is not.
                    if (title == null || title.length() <= 0 || title.length() > 512) {
                        break validation;
                    }
                    Object bodyValue = map.get("body");
                    String body = bodyValue instanceof String ? (String) bodyValue : null;
                    if (body == null || body.length() > 4096) {
                        break validation;
                    }
                    Object profileValue = map.get("profile");
                    String profile = profileValue instanceof String ? (String) profileValue : null;
                    if (profile == null) {
                        break validation;
                    }
                    EventKind eventKind;
                    // Only "message", "callOutcome" and "incomingCall" are known profiles; any
                    // other name rejects the whole request.
                    switch (profile) {
                        case "message":
                            eventKind = EventKind.MESSAGE;
                            break;
                        case "callOutcome":
                            eventKind = EventKind.CALL_OUTCOME;
                            break;
                        case "incomingCall":
                            eventKind = EventKind.INCOMING_CALL;
                            break;
                        default:
                            break validation;
                    }
                    Integer badgeCount;
                    if (map.containsKey("badgeCount")) {
                        Object badgeValue = map.get("badgeCount");
                        Long badgeLong;
                        if (badgeValue instanceof Integer) {
                            badgeLong = (long) ((Number) badgeValue).intValue();
                        } else if (badgeValue instanceof Long) {
                            badgeLong = (Long) badgeValue;
                        } else {
                            badgeLong = null;
                        }
                        if (badgeLong == null) {
                            break validation;
                        }
                        // A badge must lie from 0 to 2147483647. An absent badgeCount stays null,
                        // which differs from an explicit 0.
                        if (0L > badgeLong.longValue() || badgeLong.longValue() >= 2147483648L) {
                            break validation;
                        }
                        badgeCount = (int) badgeLong.longValue();
                    } else {
                        badgeCount = null;
                    }
                    presentation = new ValidatedPresentation(ticket, notificationId, title, body, eventKind, badgeCount);
                }
                if (presentation == null) {
                    ((V9.r_2) result).error("invalid_presentation", "Local notification presentation is invalid", null);
                    return;
                }
                // This kind 2 RuntimeActionTask takes the journal before the presentation, the
                // reverse of the kind 1 argument order.
                LocalNotificationManager.runAsync(channelBinding, (V9.r_2) result, new RuntimeActionTask(context, journal, presentation, 2));
                return;
            }
            case "cancelPreparedOpened": {
                Map map = args instanceof Map ? (Map) args : null;
                Integer notificationId = null;
                // The map must have exactly one key, and it must be "notificationId".
                // CollectionsKt.first on a one-key set reads that only key.
                if (map != null && map.size() == 1 && Intrinsics.areEqual(CollectionsKt.first(map.keySet()), "notificationId")) {
                    Object value = map.get("notificationId");
                    Long longValue;
                    if (value instanceof Integer) {
                        longValue = (long) ((Number) value).intValue();
                    } else if (value instanceof Long) {
                        longValue = ((Number) value).longValue();
                    } else {
                        longValue = null;
                    }
                    // Same int range and isNegativeInRange rule as the other notificationId
                    // checks. Any failure leaves the id null.
                    if (longValue != null && -2147483648L <= longValue && longValue < 2147483648L) {
                        int candidate = (int) longValue.longValue();
                        if (JsonFields.isNegativeInRange(candidate)) {
                            notificationId = candidate;
                        }
                    }
                }
                if (notificationId == null) {
                    ((V9.r_2) result).error("invalid_notification_id", "Local notification ID is invalid", null);
                    return;
                }
                // A kind 8 DispatchingTask receives the journal and the validated id.
                LocalNotificationManager.runAsync(channelBinding, (V9.r_2) result, new DispatchingTask(8, journal, notificationId));
                return;
            }
            case "revokePreparedOpened": {
                // Compiled on every call. A ticket must be exactly 64 lowercase hex characters, so
                // uppercase digits are rejected.
                Pattern pattern = Pattern.compile("^[0-9a-f]{64}$");
                Map map = args instanceof Map ? (Map) args : null;
                String ticket = null;
                if (map != null && map.size() == 1 && Intrinsics.areEqual(CollectionsKt.first(map.keySet()), "ticket")) {
                    Object value = map.get("ticket");
                    if (value instanceof String && pattern.matcher((String) value).matches()) {
                        ticket = (String) value;
                    }
                }
                if (ticket == null) {
                    ((V9.r_2) result).error("invalid_ticket", "Local notification ticket is invalid", null);
                    return;
                }
                // Revoke and commit share the same validation and differ only in the LeaseTask
                // kind: 1 here and 0 for commit.
                LocalNotificationManager.runAsync(channelBinding, (V9.r_2) result, new LeaseTask(journal, ticket, 1));
                return;
            }
            case "commitPreparedOpened": {
                Pattern pattern = Pattern.compile("^[0-9a-f]{64}$");
                Map map = args instanceof Map ? (Map) args : null;
                String ticket = null;
                if (map != null && map.size() == 1 && Intrinsics.areEqual(CollectionsKt.first(map.keySet()), "ticket")) {
                    Object value = map.get("ticket");
                    if (value instanceof String && pattern.matcher((String) value).matches()) {
                        ticket = (String) value;
                    }
                }
                if (ticket == null) {
                    ((V9.r_2) result).error("invalid_ticket", "Local notification ticket is invalid", null);
                    return;
                }
                // Commit uses LeaseTask kind 0 with the same journal and ticket shape as revoke.
                LocalNotificationManager.runAsync(channelBinding, (V9.r_2) result, new LeaseTask(journal, ticket, 0));
                return;
            }
            case "claimPendingOpened": {
                // The owner is parsed from the whole method call, not from a pre-checked map. A
                // null owner is rejected before any task starts.
                DismissOwner owner = LocalNotificationManager.parseAuthContext(methodCall);
                if (owner == null) {
                    ((V9.r_2) result).error("invalid_owner", "Local notification open owner is invalid", null);
                    return;
                }
                // Claims for opened and dismissed notifications share OpenDeliveryTask: kind 0 for
                // opened, kind 1 for dismissed. Both also pass the binding.
                LocalNotificationManager.runAsync(channelBinding, (V9.r_2) result, new OpenDeliveryTask(context, owner, journal, channelBinding, 0));
                return;
            }
            case "releasePendingOpened": {
                // Release and ack requests, opened and dismissed alike, parse a lease from the
                // call. A null lease gets its own error code.
                EnvelopeLease lease = LocalNotificationManager.parseEnvelopeLease(methodCall);
                if (lease == null) {
                    ((V9.r_2) result).error("invalid_release", "Local notification release is invalid", null);
                    return;
                }
                // Releases use LeaseOperation kind 0 for opened and kind 1 for dismissed.
                LocalNotificationManager.runAsync(channelBinding, (V9.r_2) result, new LeaseOperation(journal, lease, 0));
                return;
            }
            case "ackPendingOpened": {
                EnvelopeLease lease = LocalNotificationManager.parseEnvelopeLease(methodCall);
                if (lease == null) {
                    ((V9.r_2) result).error("invalid_ack", "Local notification acknowledgement is invalid", null);
                    return;
                }
                // Acknowledgements use AckTask with the binding: kind 0 for opened and kind 1 for
                // dismissed.
                LocalNotificationManager.runAsync(channelBinding, (V9.r_2) result, new AckTask(journal, lease, channelBinding, 0));
                return;
            }
            case "claimPendingDismissed": {
                DismissOwner owner = LocalNotificationManager.parseAuthContext(methodCall);
                if (owner == null) {
                    ((V9.r_2) result).error("invalid_owner", "Local notification dismiss owner is invalid", null);
                    return;
                }
                LocalNotificationManager.runAsync(channelBinding, (V9.r_2) result, new OpenDeliveryTask(context, owner, journal, channelBinding, 1));
                return;
            }
            case "releasePendingDismissed": {
                EnvelopeLease lease = LocalNotificationManager.parseEnvelopeLease(methodCall);
                if (lease == null) {
                    ((V9.r_2) result).error("invalid_release", "Local notification dismiss release is invalid", null);
                    return;
                }
                LocalNotificationManager.runAsync(channelBinding, (V9.r_2) result, new LeaseOperation(journal, lease, 1));
                return;
            }
            case "ackPendingDismissed": {
                EnvelopeLease lease = LocalNotificationManager.parseEnvelopeLease(methodCall);
                if (lease == null) {
                    ((V9.r_2) result).error("invalid_ack", "Local notification dismiss acknowledgement is invalid", null);
                    return;
                }
                LocalNotificationManager.runAsync(channelBinding, (V9.r_2) result, new AckTask(journal, lease, channelBinding, 1));
                return;
            }
            // Unknown method names are answered as not implemented rather than as an error.
            default:
                ((V9.r_2) result).notImplemented();
                return;
        }
    }
}
