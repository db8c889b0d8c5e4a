/*
 * Dispatches Handler messages according to a kind chosen at construction, with target holding
 * whatever that kind works on. Kind 0 runs an OreoServiceUnlimitedIntentService request, and kind
 * 1 drains a BroadcastDispatcher's pending broadcasts. The no-argument constructor sets kind 2 for
 * dialog button and dismiss messages, and any other kind drives a BufferEnqueuer's MediaCodec
 * calls. In the codec path a failure is stored in the enqueuer's pendingError rather than thrown,
 * and used BufferParams go back to a shared pool.
 */
package app.push;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.pushsdk.content.OreoServiceUnlimitedIntentService;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import app.broadcast.BroadcastDispatcher;
import app.broadcast.ReceiverEntry;
import app.codec.BufferEnqueuer;
import app.codec.BufferParams;
import app.common.ChannelHandlerHolder;

public final class ServiceHandler extends Handler {
    public final int kind;
    public Object target;

    public ServiceHandler() {
        // super() binds this Handler to the Looper of the constructing thread; target stays null
        // here.
        super();
        this.kind = 2;
    }

    public ServiceHandler(Object obj, Looper looper, int i) {
        super(looper);
        this.kind = i;
        this.target = obj;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        switch (this.kind) {
            case 0:
                OreoServiceUnlimitedIntentService oreoServiceUnlimitedIntentService = (OreoServiceUnlimitedIntentService) this.target;
                oreoServiceUnlimitedIntentService.onHandleIntent((Intent) message.obj);
                // stopSelf with the request's start id stops the service only if no newer start
                // request has arrived.
                oreoServiceUnlimitedIntentService.stopSelf(message.arg1);
                return;
            case 1:
                if (message.what == 1) {
                    BroadcastDispatcher dispatcher = (BroadcastDispatcher) this.target;
                    // Loops because broadcasts may be queued while a batch is delivered; it
                    // returns only when the pending list is empty, so message 1 never reaches
                    // super.handleMessage.
                    while (true) {
                        int size;
                        ChannelHandlerHolder[] channelHandlerHolderArr;
                        // Take the pending batch under the lock, deliver it outside.
                        synchronized (dispatcher.lock) {
                            size = dispatcher.pending.size();
                            if (size <= 0) {
                                return;
                            }
                            channelHandlerHolderArr = new ChannelHandlerHolder[size];
                            dispatcher.pending.toArray(channelHandlerHolderArr);
                            dispatcher.pending.clear();
                        }
                        for (int i = 0; i < size; i++) {
                            ChannelHandlerHolder channelHandlerHolder = channelHandlerHolderArr[i];
                            int receiverCount = ((ArrayList) channelHandlerHolder.second).size();
                            for (int j = 0; j < receiverCount; j++) {
                                ReceiverEntry entry = (ReceiverEntry) ((ArrayList) channelHandlerHolder.second).get(j);
                                // The removed flag is checked at delivery time, so a receiver
                                // marked removed during an earlier delivery in the batch is
                                // skipped.
                                if (!entry.removed) {
                                    entry.receiver.onReceive(dispatcher.context, (Intent) channelHandlerHolder.first);
                                }
                            }
                        }
                    }
                }
                // Messages other than 1 fall through to the default Handler behaviour.
                super.handleMessage(message);
                return;
            case 2:
                int what = message.what;
                // -1, -2 and -3 are DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE and
                // BUTTON_NEUTRAL; the dialog comes from a WeakReference, so the listener receives
                // null if it has been collected.
                if (what == -3 || what == -2 || what == -1) {
                    ((DialogInterface.OnClickListener) message.obj).onClick((DialogInterface) ((WeakReference) this.target).get(), message.what);
                } else if (what == 1) {
                    ((DialogInterface) message.obj).dismiss();
                }
                return;
            default:
                BufferParams params = null;
                BufferEnqueuer enqueuer = (BufferEnqueuer) this.target;
                // Message 1 queues a plain input buffer, 2 a secure one with CryptoInfo, 3 opens
                // the enqueuer's condition, 4 applies codec parameters, and any other value
                // records an IllegalStateException whose message is that value.
                int messageType = message.what;
                // Each failure is offered to pendingError; only the first one is kept.
                if (messageType != 1) {
                    if (messageType != 2) {
                        if (messageType != 3) {
                            if (messageType != 4) {
                                AtomicReference errorRef = enqueuer.pendingError;
                                IllegalStateException illegalStateException = new IllegalStateException(String.valueOf(message.what));
                                do {
                                    AtomicReference ref = errorRef;
                                    // compareAndSet succeeds only while no error is stored; if one
                                    // is already there, get() is non-null and the loop ends
                                    // without replacing it.
                                    if (ref.compareAndSet(null, illegalStateException) || ref.get() != null) {
                                        break;
                                    }
                                } while (true);
                            } else {
                                Bundle bundle = (Bundle) message.obj;
                                try {
                                    enqueuer.codec.setParameters(bundle);
                                } catch (RuntimeException e) {
                                    AtomicReference errorRef = enqueuer.pendingError;
                                    do {
                                        AtomicReference ref = errorRef;
                                        if (ref.compareAndSet(null, e) || ref.get() != null) {
                                            break;
                                        }
                                    } while (true);
                                }
                            }
                        } else {
                            enqueuer.condition.open();
                        }
                    } else {
                        params = (BufferParams) message.obj;
                        int index = params.index;
                        MediaCodec.CryptoInfo cryptoInfo = params.cryptoInfo;
                        long presentationTimeUs = params.presentationTimeUs;
                        int flags = params.flags;
                        try {
                            // Secure enqueues are serialized across all enqueuers by the static
                            // QUEUE_LOCK; plain enqueues in message 1 take no lock.
                            synchronized (BufferEnqueuer.QUEUE_LOCK) {
                                enqueuer.codec.queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags);
                            }
                        } catch (RuntimeException e2) {
                            AtomicReference errorRef = enqueuer.pendingError;
                            do {
                                AtomicReference ref = errorRef;
                                if (ref.compareAndSet(null, e2) || ref.get() != null) {
                                    break;
                                }
                            } while (true);
                        }
                    }
                } else {
                    BufferParams queued = (BufferParams) message.obj;
                    int index = queued.index;
                    int bufferSize = queued.size;
                    long presentationTimeUs = queued.presentationTimeUs;
                    int flags = queued.flags;
                    try {
                        // The offset is always 0, so the codec reads bufferSize bytes from the
                        // start of the buffer.
                        enqueuer.codec.queueInputBuffer(index, 0, bufferSize, presentationTimeUs, flags);
                    } catch (RuntimeException e3) {
                        AtomicReference errorRef = enqueuer.pendingError;
                        do {
                            AtomicReference ref = errorRef;
                            if (ref.compareAndSet(null, e3) || ref.get() != null) {
                                break;
                            }
                        } while (true);
                    }
                    params = queued;
                }
                // params is set only for messages 1 and 2, and it is returned to the shared pool
                // even when the codec call failed; the pool is locked because other threads also
                // take from it.
                if (params != null) {
                    ArrayDeque paramsPool = BufferEnqueuer.PARAMS_POOL;
                    synchronized (paramsPool) {
                        paramsPool.add(params);
                    }
                    return;
                }
                return;
        }
    }
}
