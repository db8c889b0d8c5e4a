// Stand-in for the GMS IObjectWrapper.Stub (descriptive name binder.ServiceStub).
package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class ServiceStub extends Binder implements ServiceBinder {
    public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    public ServiceStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public static ServiceBinder asInterface(IBinder binder) {
        if (binder == null) return null;
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof ServiceBinder) return (ServiceBinder) local;
        return () -> binder;
    }
}
