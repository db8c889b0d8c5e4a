/*
 * Forwards every IExternalPushProxy call to the delegate given at construction and returns its
 * results unchanged.
 */
package app.journal;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;
import com.alipay.pushsdk.RegisterInfo;
import com.alipay.pushsdk.data.PushOsType;
import com.alipay.pushsdk.data.c_2;
import com.alipay.pushsdk.v2.IExternalPushProxy;

public final class DelegatingPushProxy implements IExternalPushProxy {
	public final IExternalPushProxy delegate;

	public DelegatingPushProxy(IExternalPushProxy delegate) {
		this.delegate = delegate;
	}

	@Override
	public PushOsType getType() {
		PushOsType type = delegate.getType();
		// Throws NullPointerException if the delegate returns a null type.
		Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
		return type;
	}

	@Override
	public void init() {
		delegate.init();
	}

	@Override
	public void init(RegisterInfo registerInfo) {
		// The RegisterInfo argument is not passed on; the delegate's no-argument init runs
		// instead.
		delegate.init();
	}

	@Override
	public c_2 processMessage(Intent payload) {
		return delegate.processMessage(payload);
	}
}
