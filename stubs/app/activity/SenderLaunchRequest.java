// Stand-in for androidx.activity.result.IntentSenderRequest (obfuscated name).
package app.activity;

public class SenderLaunchRequest {
    public SenderLaunchRequest(android.content.IntentSender intentSender, android.content.Intent fillInIntent, int flagsMask, int flagsValues) {
    }
}
