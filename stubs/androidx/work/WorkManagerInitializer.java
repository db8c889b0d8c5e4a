// Stand-in for androidx.work.WorkManagerInitializer (AndroidX WorkManager's App Startup initializer).
package androidx.work;

import android.content.Context;

import app.module.EnvelopeDraft;

import java.util.Collections;
import java.util.List;

public final class WorkManagerInitializer implements EnvelopeDraft {
    @Override
    public Object create(Context context) {
        return WorkManager.getInstance(context);
    }

    @Override
    public List dependencies() {
        return Collections.emptyList();
    }
}
