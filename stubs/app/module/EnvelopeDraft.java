// Stand-in for androidx.startup.Initializer (decompiled as app.module.EnvelopeDraft).
package app.module;

import android.content.Context;

import java.util.List;

public interface EnvelopeDraft {
    Object create(Context context);

    List dependencies();
}
