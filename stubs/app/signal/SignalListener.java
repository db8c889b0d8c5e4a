// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here SignalListener).
package app.signal;

public class SignalListener extends android.telephony.PhoneStateListener {
    public final SignalMonitor monitor;

    public SignalListener(SignalMonitor monitor) {
        this.monitor = monitor;
    }
}
