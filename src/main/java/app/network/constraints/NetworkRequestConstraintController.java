/*
 * Network constraint controller. a(...) wraps a ConnectivityConstraintFlow, built from the given
 * constraints and this controller, in T_2.f. c(...) decides from the work spec whether this
 * controller handles it. b(...), the polling check, throws for any spec that c(...) accepts and
 * returns false otherwise. The only state is the ConnectivityManager passed in at construction.
 */
package app.network.constraints;

import kotlin.jvm.internal.Intrinsics;

import Pa.T_2;

import X2.x_2;

import android.net.ConnectivityManager;

import app.work.store.p_2;

public final class NetworkRequestConstraintController implements c3.e_2 {
    public final ConnectivityManager connectivityManager;

    public NetworkRequestConstraintController(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override
    public final Pa.c_2 a(X2.e_2 constraints) {
        Intrinsics.checkNotNullParameter(constraints, "constraints");
        return T_2.f(new ConnectivityConstraintFlow(constraints, this, null));
    }

    @Override
    public final boolean b(p_2 workSpec) {
        // The spec is handled here, and the exception message says this check must not be reached
        // for such specs.
        if (c(workSpec)) {
            throw new IllegalStateException("isCurrentlyConstrained() must never be called onNetworkRequestConstraintController. isCurrentlyConstrained() is called only on older platforms where NetworkRequest isn't supported");
        }
        return false;
    }

    @Override
    public final boolean c(p_2 workSpec) {
        Intrinsics.checkNotNullParameter(workSpec, "workSpec");
        // True when workSpec.j.a() gives a non-null value or when workSpec.j.a is anything other
        // than NOT_REQUIRED; either condition alone is enough.
        return workSpec.j.a() != null || workSpec.j.a != x_2.NOT_REQUIRED;
    }
}
