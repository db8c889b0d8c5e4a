package pushcore;

import android.content.Context;

import app.journal.BindingNotifier;
import app.journal.PushStateStore;

/**
 * Runs after a new push token is saved: a binding that no longer matches the token is left to the
 * reconcile worker, so it is redone even when the reconciler is busy.
 */
public final class TokenChangeNotifier {
    private TokenChangeNotifier() {
    }

    public static void dispatch(Context context) {
        if (PushStateStore.hasPendingBindingWork(context)) {
            BindingNotifier.schedule(context);
        }
    }
}
