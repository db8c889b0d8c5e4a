// Stand-in for the GMS IObjectWrapper interface (descriptive name binder.ServiceBinder).
package binder;

import android.os.IInterface;

public interface ServiceBinder extends IInterface {
}
