// Stand-in for FCM's wrapped message intent (descriptive name app.messaging.PushIntentHolder).
package app.messaging;

import android.content.Intent;

public class PushIntentHolder {
    public final Intent intent;

    public PushIntentHolder(Intent intent) {
        this.intent = intent;
    }
}
