/*
 * Implements a ServiceConnection with two behaviours chosen by kind. Kind 0 expects target to hold
 * an Intent and contextRef a WeakReference to a Context. On connect it sends the Intent over the
 * binder, forwards the callback to the connection registered in OreoServiceUnlimited's map under
 * the component's class name, and then unbinds itself. The PushRegistry constructor selects the
 * other kind. That kind wraps the binder as an IpcManager kept in contextRef, links a death
 * recipient and schedules follow-up work. On disconnect it resets the registry's binding state and
 * queues RegistryTasks.
 */
package app.push;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.pushsdk.content.OreoServiceUnlimited;

import java.lang.ref.WeakReference;

import app.bindservice.PushDeathRecipient;
import app.ipc.IpcManager;
import app.ipc.IpcManagerProxy;
import app.ipc.support.IpcSupport;
import app.media.signature.JsonUtils;
import app.media.signature.SocketUtil;
import app.pushservice.PushRegistry;
import app.pushservice.RegistryTask;
import app.tasks.MultiTypeRunnable;

public final class OreoServiceConnection implements ServiceConnection {
    public final int kind;
    /**
     * An Intent in kind 0, a PushRegistry in the other kind.
     */
    public Object target;
    /**
     * A WeakReference to a Context in kind 0; in the other kind, the IpcManager from the last
     * connect, or null after a disconnect.
     */
    public Object contextRef;

    public OreoServiceConnection(PushRegistry obj) {
        this.kind = 1;
        this.target = obj;
        this.contextRef = null;
    }

    public OreoServiceConnection() {
        this.kind = 0;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        int i = this.kind;
        Object obj = this.contextRef;
        switch (i) {
            case 0:
                Intent intent = (Intent) this.target;
                Context context = (Context) ((WeakReference) obj).get();
                // If the Context was collected, the method returns at once, without transacting or
                // unbinding.
                if (context == null) {
                    return;
                }
                try {
                    LoggerFactory.getTraceLogger().info("OreoServiceUnlimited", "onServiceConnected:" + componentName);
                    if (intent != null) {
                        Parcel data = Parcel.obtain();
                        Parcel reply = Parcel.obtain();
                        try {
                            data.writeInterfaceToken("OreoServiceUnlimited-startService");
                            intent.writeToParcel(data, 0);
                            iBinder.transact(16707567, data, reply, 0);
                            // readException rethrows an exception written by the remote side,
                            // which the outer catch logs; a negative int reply is an error code
                            // followed by a message string.
                            reply.readException();
                            int readInt = reply.readInt();
                            if (readInt < 0) {
                                String readString = reply.readString();
                                LoggerFactory.getTraceLogger().error("OreoServiceUnlimited", "Call Oreo startService error, code: " + readInt + ", error: " + readString);
                            }
                        } finally {
                            data.recycle();
                            reply.recycle();
                        }
                        // Forwarding happens only when an intent was sent and a connection is
                        // registered for this class name.
                        if (componentName != null && componentName.getClassName() != null && OreoServiceUnlimited.access$000().get(componentName.getClassName()) != null) {
                            LoggerFactory.getTraceLogger().info("OreoServiceUnlimited", "ComponentName:" + componentName.getClassName());
                            ((ServiceConnection) OreoServiceUnlimited.access$000().get(componentName.getClassName())).onServiceConnected(componentName, iBinder);
                        }
                    }
                } catch (Throwable th) {
                    LoggerFactory.getTraceLogger().error("OreoServiceUnlimited", "Transact error, componentName: " + componentName + ", error: " + th.getMessage());
                } finally {
                    try {
                        // Unbinding in finally makes each binding single-use: it runs whether the
                        // transaction succeeded or failed.
                        context.unbindService(this);
                    } catch (Throwable th3) {
                        LoggerFactory.getTraceLogger().error("OreoServiceUnlimited", th3.getMessage());
                    }
                }
                return;
            default:
                // Reading the field makes sure its class is initialized.
                int initFlag = IpcSupport.INIT;
                IpcManager ipcManager;
                if (iBinder == null) {
                    ipcManager = null;
                } else {
                    // Same-process binders hand out the local interface, others get a proxy.
                    IInterface queryLocalInterface = iBinder.queryLocalInterface("com.alipay.mobile.common.ipc.api.aidl.IIPCManager");
                    if (queryLocalInterface != null && queryLocalInterface instanceof IpcManager) {
                        ipcManager = (IpcManager) queryLocalInterface;
                    } else {
                        IpcManagerProxy proxy = new IpcManagerProxy();
                        proxy.remote = iBinder;
                        ipcManager = proxy;
                    }
                }
                // Stored before linking so onServiceDisconnected can read it; the disconnect path
                // sets it back to null.
                this.contextRef = ipcManager;
                try {
                    // The binder itself is linked, so local and proxy forms both work. Only
                    // RemoteException is caught here, and a null binder leaves ipcManager null.
                    IBinder remote = iBinder;
                    PushRegistry pushRegistry = (PushRegistry) this.target;
                    // The death recipient is created once per PushRegistry and reused on later
                    // connects.
                    if (pushRegistry.deathRecipient == null) {
                        pushRegistry.deathRecipient = new PushDeathRecipient(1, pushRegistry);
                    }
                    if (remote != null) {
                        remote.linkToDeath(pushRegistry.deathRecipient, 0);
                    }
                } catch (RemoteException e) {
                    SocketUtil.logThrowable("BindPushServiceManager", e);
                }
                try {
                    // The MultiTypeRunnable is given this connection; a failure to schedule it is
                    // logged, and the method still returns normally.
                    JsonUtils.schedule(new MultiTypeRunnable(8, this));
                    return;
                } catch (Exception e2) {
                    SocketUtil.logThrowable("BindPushServiceManager", e2);
                    return;
                }
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        int i = this.kind;
        Object obj = this.contextRef;
        switch (i) {
            case 0:
                try {
                    Context context = (Context) ((WeakReference) obj).get();
                    if (context == null) {
                        return;
                    }
                    LoggerFactory.getTraceLogger().info("OreoServiceUnlimited", "onServiceDisconnected:" + componentName);
                    // The registered delegate is told of the disconnect and then removed from the
                    // map, so a later disconnect for the same class name finds nothing to forward.
                    if (OreoServiceUnlimited.access$000().get(componentName.getClassName()) != null) {
                        LoggerFactory.getTraceLogger().info("OreoServiceUnlimited", "ComponentName:" + componentName.getClassName());
                        ((ServiceConnection) OreoServiceUnlimited.access$000().get(componentName.getClassName())).onServiceDisconnected(componentName);
                        OreoServiceUnlimited.access$000().remove(componentName.getClassName());
                    }
                    // Unbinds even when no delegate was registered; any Throwable, including one
                    // from unbindService, is logged.
                    context.unbindService(this);
                    return;
                } catch (Throwable th) {
                    LoggerFactory.getTraceLogger().error("OreoServiceUnlimited", th.getMessage());
                    return;
                }
            default:
                PushRegistry pushRegistry = (PushRegistry) this.target;
                IpcManager ipcManager = (IpcManager) obj;
                if (ipcManager != null) {
                    SocketUtil.logInfo("BindPushServiceManager", "onServiceDisconnected ipcManager != null");
                }
                // handleDisconnect and the posted RegistryTask come first; contextRef, bound and
                // lastBindTime are reset before the final RegistryTask is submitted to the
                // registry's executor.
                PushRegistry.handleDisconnect(pushRegistry);
                JsonUtils.post(new RegistryTask(pushRegistry, 1));
                this.contextRef = null;
                pushRegistry.bound = false;
                pushRegistry.lastBindTime = -1L;
                SocketUtil.logInfo("BindPushServiceManager", "onServiceDisconnected finish. ");
                pushRegistry.executor.execute(new RegistryTask(pushRegistry, 0));
                return;
        }
    }
}
