/*
 * Binds a remote IBinder, handing it, the string and the int unchanged to ServiceProxyBase.
 */
package app.parcel;

import android.os.IBinder;

import proxy.ServiceProxyBase;

public final class SignInServiceProxy extends ServiceProxyBase {
    public SignInServiceProxy(IBinder iBinder, String paramString, int paramInt) {
        super(iBinder, paramString, paramInt);
    }
}
