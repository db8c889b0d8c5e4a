// Stand-in for com.alipay.pushsdk.content.OreoServiceUnlimitedIntentService (mPaaS push SDK): an intent service whose intents come started or over OreoServiceUnlimited's binder transaction.
package com.alipay.pushsdk.content;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.push.ServiceHandler;

public abstract class OreoServiceUnlimitedIntentService extends Service {
    private HandlerThread thread;
    private ServiceHandler handler;

    public abstract void onHandleIntent(Intent intent);

    /** Intents run one at a time on the service's own thread, through the SDK's kind-0 handler. */
    @Override
    public void onCreate() {
        super.onCreate();
        thread = new HandlerThread(getClass().getSimpleName());
        thread.start();
        handler = new ServiceHandler(this, thread.getLooper(), 0);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handler.sendMessage(handler.obtainMessage(0, startId, 0, intent));
        return START_NOT_STICKY;
    }

    /**
     * OreoServiceConnection's transaction: the interface token, then the intent; the reply is the
     * status (0 queued, -1 with an error text when the service is ending). A transacted intent has
     * start id 0, so its stopSelf never stops a started service.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                if (code != 16707567) {
                    return super.onTransact(code, data, reply, flags);
                }
                data.enforceInterface("OreoServiceUnlimited-startService");
                boolean queued = handler.sendMessage(handler.obtainMessage(0, 0, 0, Intent.CREATOR.createFromParcel(data)));
                reply.writeNoException();
                reply.writeInt(queued ? 0 : -1);
                if (!queued) {
                    reply.writeString("service is ending");
                }
                return true;
            }
        };
    }

    /** The intents already queued still run. */
    @Override
    public void onDestroy() {
        thread.quitSafely();
        super.onDestroy();
    }
}
