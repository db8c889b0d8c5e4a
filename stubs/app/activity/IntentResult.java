// Stand-in for androidx.activity.result.ActivityResult (obfuscated name).
package app.activity;

public class IntentResult {
    public IntentResult(android.content.Intent intent, int resultCode) {
    }
}
