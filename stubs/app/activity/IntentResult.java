// Stand-in for androidx.activity.result.ActivityResult (obfuscated name).
package app.activity;

public class IntentResult {
    public final android.content.Intent intent;
    public final int resultCode;

    public IntentResult(android.content.Intent intent, int resultCode) {
        this.intent = intent;
        this.resultCode = resultCode;
    }
}
