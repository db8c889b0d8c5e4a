// Stand-in for the mPaaS push SDK's service action receiver (obfuscated name).
package app.receiver;

public class ServiceActionReceiver extends android.content.BroadcastReceiver {
    @Override
    public void onReceive(android.content.Context context, android.content.Intent intent) {
    }
}
