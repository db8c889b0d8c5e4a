/*
 * Holds the constraints tracker's log tag and a helper that starts tracking a work spec.
 * trackConstraints launches a TrackConstraintsBlock for the tracker, spec and listener in a scope
 * built from the given dispatcher, and returns the handle from E_2.v.
 */
package app.network.constraints;

import kotlin.jvm.internal.Intrinsics;

import Ma.A0_2;
import Ma.E_2;
import Ma.x_2;

import X2.w_2;

import app.work.store.p_2;

public abstract class WorkConstraintsTrackerKt {
    public static final String TAG;

    static {
        String tag = w_2.g("WorkConstraintsTracker");
        Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(...)");
        TAG = tag;
    }

    /**
     * The tracker, dispatcher and listener are null-checked before anything is launched.
     */
    public static final A0_2 trackConstraints(c5.a_2 tracker, p_2 workSpec, x_2 dispatcher, ConstraintsListener listener) {
        Intrinsics.checkNotNullParameter(tracker, "<this>");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        Intrinsics.checkNotNullParameter(listener, "listener");
        return E_2.v(E_2.b(dispatcher), null, null, new TrackConstraintsBlock(tracker, workSpec, listener, null), 3);
    }
}
