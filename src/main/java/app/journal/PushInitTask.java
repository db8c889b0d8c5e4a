/*
 * Runs push initialisation or a status query for a ChannelBinding2 and reports to a callback
 * through PushStateStore.postCallback. Mode 0 checks the listener is current, then migrates legacy
 * state, processes the binding, schedules BindingNotifier for pending statuses and posts TRUE or
 * FALSE; other modes post a status map.
 */
package app.journal;

import V9.r_2;
import android.content.Context;
import android.util.Log;
import java.io.Serializable;

public final class PushInitTask implements za.a_2 {
    public final int mode;
    public final ChannelBinding2 binding;
    public final Context context;
    public final r_2 callback;

    public PushInitTask(Context context, ChannelBinding2 binding, r_2 callback, int mode) {
        this.mode = mode;
        this.context = context;
        this.binding = binding;
        this.callback = callback;
    }

    /**
     * This constructor always selects mode 0.
     */
    public PushInitTask(ChannelBinding2 binding, r_2 callback, Context context) {
        this.mode = 0;
        this.binding = binding;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public Object b() {
        switch (this.mode) {
            case 0: {
                // A binding whose listener is no longer current gets FALSE without any
                // initialisation work.
                if (!PushStateStore.isListenerCurrent(binding)) {
                    PushStateStore.postCallback(binding, callback, Boolean.FALSE);
                } else {
                    try {
                        N6.A0_2.a(context);
                        PushStateStore.migrateLegacyBinding(context);
                        BindingStatus status = PushStateStore.processBinding(context);
                        switch (status) {
                            case BOUND:
                            case UNBOUND:
                            case PENDING_TOKEN:
                            case OPERATOR_ACTION:
                            case STALE:
                                break;

                            // Only these four statuses call BindingNotifier.schedule; the five
                            // above fall through with nothing scheduled, and any other value
                            // throws B0.j.
                            case PENDING_UNBIND:
                            case PENDING_RETRY:
                            case QUEUE_FULL:
                            case STORAGE_FAILED:
                                BindingNotifier.schedule(context);
                                break;

                            default:
                                throw new B0.j();
                        }

                        PushStateStore.notifyIfOpenedPending(context);
                        Log.i("QlPush", "MPPush.init called");
                        PushStateStore.postCallback(binding, callback, Boolean.TRUE);
                    } catch (Throwable e) {
                        Log.e("QlPush", "init failed type=".concat(e.getClass().getSimpleName()));
                        PushStateStore.postCallback(binding, callback, Boolean.FALSE);
                    }
                }

                return la.p_2.a;
            }
            case 1: {
                // Mode 1 and every other mode post statusMap(true, processBinding(context));
                // nothing here catches failures, so an exception propagates out of b without a
                // posting.
                PushStateStore.postCallback(binding, callback, (Serializable) PushStateStore.statusMap(true, PushStateStore.processBinding(context)));
                return la.p_2.a;
            }
            default: {
                PushStateStore.postCallback(binding, callback, (Serializable) PushStateStore.statusMap(true, PushStateStore.processBinding(context)));
                return la.p_2.a;
            }
        }
    }
}
