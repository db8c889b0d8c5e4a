/*
 * Routes work for several callback interfaces through one object whose type, fixed at
 * construction, picks the branch each method runs. accept handles audio frame events for types 3
 * to 6 and a holder notification by default, reading and updating Session and Host state and
 * posting Tasks to a Handler. apply loads transport contexts from SQLite, tests cursors or wraps
 * task results. parseKey turns serialized AES-CMAC or HMAC key protos into key objects, and
 * createInterceptors returns a one-element extractor array per type.
 */
package app.dispatch2;

import app.journal.JournalJsonHelper;

import app.extractors.Extractor;
import app.extractors.Logger2;

import app.tasks.Scheduler;
import app.tasks.TaskBridge;
import app.tasks.Tasks;
import app.tasks.Chains;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Base64;

import com.google.firebase.messaging.s_2;

import app.renderers.CallbackOwner;
import app.renderers.Callbacks;
import app.renderers.StateListener;

import app.serialization.CodecConfig;

import java.security.GeneralSecurityException;
import java.util.ArrayList;

import app.audio.Event;
import app.audio.Format;
import app.audio.Frame;
import app.audio.Holder;
import app.audio.Host;
import app.audio.Session;
import app.audio.StringUtil;
import app.audio.Task;
import app.audio.Track;

import app.keyparams.CmacConversions;
import app.keyparams.CmacParameters;
import app.keyparams.HmacConversions;
import app.keyparams.HmacParameters;
import app.keyparams.Variant;

import app.keys.ParsedKey;

import app.codecs.Codec1;
import app.codecs.Codec2;
import app.codecs.Codec3;
import app.codecs.Codec4;
import app.codecs.Codec5;

import app.transactions.Transaction;

import app.decoders.Decoder;

import app.protos.AesCmacKey;
import app.protos.HmacKey;
import app.protos.KeyTemplate;

import org.webrtc.EglThread;

import app.mappers.Mapper;

import app.builders.CodecCallback;

import app.transport.TransportContext;

import app.priority.Priorities;

import app.material.KeyMaterial;

import app.bytes.Bytes;

import app.wrappers.Wrapper;

import app.lifecycle.Lifecycle;

import app.serialization.CodecFactory;

import app.processing.Processor;

import app.observers.Observer;

import app.media.Acceptor;
import app.media.BinarySearch;
import app.media.Timer;

import plugin.videoplayer.CallbackAdapter;

import app.notify.Notifier;

import app.policy.Policy;

import app.readers.ReaderFactory;

import app.settings.Settings;

public final class TaskDispatcher implements Acceptor, CodecFactory, Processor, Logger2, Observer, EglThread.ReleaseMonitor, Lifecycle {

    public final int type;

    public TaskDispatcher(int type) {
        this.type = type;
    }

    @Override
    public void accept(Object obj) {
        // Types 0 to 2 only cast to EventListener and null-check it; types 3 to 6 expect a Frame
        // and any other type expects a Holder, so passing the wrong object throws
        // ClassCastException.
        switch (type) {
            case 0:
                ((EventListener) obj).getClass();
                break;
            case 1:
                ((EventListener) obj).getClass();
                break;
            case 2:
                ((EventListener) obj).getClass();
                break;
            case 3:
                Frame frame = (Frame) obj;
                Session session = frame.session;
                // Work only happens for the frame the session currently holds as active and only
                // when a callback is registered; any other frame is ignored.
                if (frame.equals(session.activeFrame) && session.callback != null) {
                    io.flutter.plugin.platform.c_2 config = session.config;
                    // Kept as the buffer duration when the config frame size is -1, since no frame
                    // count can be computed then.
                    long bufferDuration = -9223372036854775807L;
                    int frameSize = config.b;
                    if (frameSize != -1) {
                        // Integer division of the buffer size by the frame size, e.g. 4096 / 4
                        // gives 1024 frames, which is then converted to microseconds at the
                        // track's sample rate.
                        long frameCount = ((Format) config.e).bufferSize / frameSize;
                        Track track = session.track;
                        track.getClass();
                        bufferDuration = BinarySearch.framesToMicros(track.audioTrack.getSampleRate(), frameCount);
                    }
                    // Milliseconds since session.timestamp on the elapsedRealtime clock, which
                    // does not jump when the wall clock is changed.
                    long elapsed = SystemClock.elapsedRealtime() - session.timestamp;
                    CallbackAdapter callbackAdapter = session.callback;
                    int bufferSize = ((Format) session.config.e).bufferSize;
                    long bufferDurationUnits = BinarySearch.microsToUnits(bufferDuration);
                    JournalJsonHelper dispatcher = ((Host) callbackAdapter.target).dispatcher;
                    Handler handler = dispatcher.handler;
                    // Without a handler nothing is posted and the report is dropped; the Task runs
                    // later on the handler's thread rather than here.
                    if (handler != null) {
                        handler.post(new Task(dispatcher, bufferSize, bufferDurationUnits, elapsed));
                        break;
                    }
                }
                break;
            case 4:
                Frame frame4 = (Frame) obj;
                frame4.getClass();
                // The static pending counter is decremented for every frame of this type, even
                // when no callback is registered.
                Session.pendingCount.getAndDecrement();
                CallbackAdapter callbackAdapter2 = frame4.session.callback;
                if (callbackAdapter2 != null) {
                    int headerId = frame4.header.id;
                    Event event = new Event();
                    JournalJsonHelper dispatcher2 = ((Host) callbackAdapter2.target).dispatcher;
                    Handler handler2 = dispatcher2.handler;
                    if (handler2 != null) {
                        // Posts a new Event to the host's handler; as in type 3, a missing handler
                        // drops it without error.
                        handler2.post(new Task(dispatcher2, event, 0));
                        break;
                    }
                }
                break;
            case 5:
                Frame frame5 = (Frame) obj;
                Session session3 = frame5.session;
                if (frame5.equals(session3.activeFrame)) {
                    CallbackAdapter callbackAdapter3 = session3.callback;
                    // Pending callbacks fire only for the active frame of a session that is marked
                    // active and has a host callback.
                    if (callbackAdapter3 != null && session3.active) {
                        Callbacks pendingCallbacks = ((Host) callbackAdapter3.target).pendingCallbacks;
                        if (pendingCallbacks != null) {
                            pendingCallbacks.invoke();
                        }
                    }
                }
                break;
            case 6:
                Frame frame6 = (Frame) obj;
                Session session4 = frame6.session;
                if (frame6.equals(session4.activeFrame)) {
                    // Marks the session signaled only when the frame is still the active one;
                    // other frames leave it untouched.
                    session4.signaled = true;
                    break;
                }
                break;
            default:
                CallbackAdapter callbackAdapter4 = ((Holder) obj).session.callback;
                if (callbackAdapter4 != null) {
                    CallbackOwner owner = (Host) callbackAdapter4.target;
                    StateListener callbacks;
                    // owner.callbacks is read under owner.lock, but the notifier is used after
                    // that lock is released, under its own lock.
                    synchronized (owner.lock) {
                        callbacks = owner.callbacks;
                    }
                    if (callbacks != null) {
                        Notifier notifier = (Notifier) callbacks;
                        synchronized (notifier.lock) {
                            // Acts as a null check on the listener; a null listener throws
                            // NullPointerException while the notifier lock is held.
                            notifier.listener.getClass();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (type) {
            case 12:
                return Tasks.single(((Wrapper) obj).value);
            case 18:
                Transaction transaction = (Transaction) obj;
                // ensureOpen runs first, so the queue is only read from a transaction that passes
                // this check.
                transaction.ensureOpen();
                return Tasks.copyOf(Chains.transform(transaction.queue.source, new Mapper(18)));
            case 20:
                // Returns one row per transport context that has at least one event, since
                // DISTINCT removes repeats produced by the join with events.
                Cursor cursorRawQuery = ((SQLiteDatabase) obj).rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        new String[0]);
                try {
                    ArrayList arrayList = new ArrayList();
                    while (cursorRawQuery.moveToNext()) {
                        CodecCallback builder = TransportContext.builder();
                        // Column 0, the _id, is selected but not read; columns 1 to 3 are backend
                        // name, priority and extras.
                        builder.setBackendName(cursorRawQuery.getString(1));
                        builder.extra = Priorities.fromInt(cursorRawQuery.getInt(2));
                        String string = cursorRawQuery.getString(3);
                        // Extras are stored as Base64 text and decoded with default flags; a null
                        // column leaves the builder value null instead of being decoded.
                        builder.value = string == null ? null : Base64.decode(string, 0);
                        arrayList.add(builder.build());
                    }
                    return arrayList;
                } finally {
                    // Closes the cursor even when a builder call throws.
                    cursorRawQuery.close();
                }
            case 21:
                return ((Cursor) obj).getCount() > 0;
            default:
                return null;
        }
    }

    @Override
    public ParsedKey parseKey(CodecConfig keyData) throws GeneralSecurityException {
        switch (type) {
            case 9:
                // The type URL check sits outside the try, so a wrong URL reaches the caller as
                // IllegalArgumentException rather than GeneralSecurityException.
                if (!((String) keyData.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters");
                }
                try {
                    AesCmacKey aesCmacKey = AesCmacKey.parseFrom((com.google.crypto.tink.shaded.protobuf.h_2) keyData.value, com.google.crypto.tink.shaded.protobuf.n_2.a());
                    // Only key version 0 is accepted; this GeneralSecurityException is not caught
                    // below and reaches the caller with its own message.
                    if (aesCmacKey.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    CodecCallback builder = new CodecCallback(13);
                    // Builder fields are cleared first; extra starts at CMAC_DEFAULT and is
                    // replaced further down by the variant from the key template.
                    builder.parameters = null;
                    builder.value = null;
                    builder.extra = Variant.CMAC_DEFAULT;
                    builder.setKeySize(aesCmacKey.getKeyValue().size());
                    int tagSize = aesCmacKey.getParams().getTagSize();
                    // Tag sizes from 10 to 16 inclusive pass; for example 9 and 17 are rejected,
                    // 16 is accepted.
                    if (tagSize < 10 || 16 < tagSize) {
                        throw new GeneralSecurityException(StringUtil.format(tagSize, "Invalid tag size for AesCmacParameters: "));
                    }
                    builder.value = tagSize;
                    builder.extra = CmacConversions.toVariant((KeyTemplate) keyData.keyTemplate);
                    CmacParameters cmacParameters = builder.buildParameters();
                    CodecCallback builder2 = new CodecCallback(12);
                    builder2.value = null;
                    builder2.extra = null;
                    builder2.parameters = cmacParameters;
                    byte[] keyBytes = aesCmacKey.getKeyValue().p();
                    builder2.value = new KeyMaterial(25, Bytes.wrap(keyBytes));
                    // idRequirement is cast to Integer, so a non-Integer value throws
                    // ClassCastException, which the catch below does not handle.
                    builder2.extra = (Integer) keyData.idRequirement;
                    return builder2.buildKey();
                } catch (com.google.crypto.tink.shaded.protobuf.F_2 | IllegalArgumentException e) {
                    throw new GeneralSecurityException("Parsing AesCmacKey failed");
                }
            default:
                // Any type other than 9 parses HMAC keys, with the same URL check outside the try
                // and the same version-0 rule.
                if (!((String) keyData.typeUrl).equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey");
                }
                try {
                    HmacKey hmacKey = HmacKey.parseFrom((com.google.crypto.tink.shaded.protobuf.h_2) keyData.value, com.google.crypto.tink.shaded.protobuf.n_2.a());
                    if (hmacKey.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    s_2 hmacBuilder = new s_2(25, false);
                    hmacBuilder.b = null;
                    hmacBuilder.c = null;
                    hmacBuilder.d = null;
                    hmacBuilder.e = Variant.HMAC_DEFAULT;
                    // Key length comes from the key bytes, and tag size and hash come from the key
                    // params; unlike the CMAC path, this method checks no tag size range.
                    hmacBuilder.b = hmacKey.getKeyValue().size();
                    hmacBuilder.c = hmacKey.getParams().getTagSize();
                    hmacBuilder.d = HmacConversions.toHashType(hmacKey.getParams().getHash());
                    hmacBuilder.e = HmacConversions.toVariant((KeyTemplate) keyData.keyTemplate);
                    HmacParameters hmacParameters = hmacBuilder.i();
                    CodecCallback builder3 = new CodecCallback(14);
                    builder3.value = null;
                    builder3.extra = null;
                    builder3.parameters = hmacParameters;
                    byte[] hmacKeyBytes = hmacKey.getKeyValue().p();
                    builder3.value = new KeyMaterial(25, Bytes.wrap(hmacKeyBytes));
                    builder3.extra = (Integer) keyData.idRequirement;
                    return builder3.buildHmacKey();
                } catch (com.google.crypto.tink.shaded.protobuf.F_2 | IllegalArgumentException e2) {
                    throw new GeneralSecurityException("Parsing HmacKey failed");
                }
        }
    }

    @Override
    public Extractor[] createInterceptors() {
        // Each call builds a new array holding one new extractor; unlisted types get a Decoder.
        switch (type) {
            case 13:
                return new Extractor[]{new Codec1()};
            case 14:
                return new Extractor[]{new Codec2()};
            case 15:
                return new Extractor[]{new Codec3(0)};
            case 16:
                return new Extractor[]{new Codec4()};
            case 17:
                Timer timer = new Timer(0L);
                TaskBridge defaultBridge = Tasks.DEFAULT;
                Scheduler scheduler = Scheduler.DIRECT;
                Policy policy = new Policy(0, scheduler);
                ReaderFactory readerFactory = Settings.defaultFactory;
                // Type 17 builds Codec5 with a Timer given 0, a Policy on the direct scheduler and
                // the default reader factory from Settings.
                return new Extractor[]{new Codec5(1, 1, readerFactory, timer, policy)};
            default:
                return new Extractor[]{new Decoder()};
        }
    }

    @Override
    public boolean onRelease(EglThread eglThread) {
        return EglThread.b(eglThread);
    }
}
