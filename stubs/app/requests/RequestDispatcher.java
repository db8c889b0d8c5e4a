// Stand-in for the mPaaS push SDK's private request receiver (obfuscated name).
package app.requests;

public class RequestDispatcher extends android.content.BroadcastReceiver {
    @Override
    public void onReceive(android.content.Context context, android.content.Intent intent) {
    }
}
