// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here SignalMonitor).
package app.signal;

public class SignalMonitor {
    public SignalListener listener;
    public Object telephonyManager;
}
