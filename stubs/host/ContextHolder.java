// Stand-in for an application-context holder (descriptive name host.ContextHolder).
package host;

import android.content.Context;

public class ContextHolder {
    public final Context application;

    public ContextHolder(Context application) {
        this.application = application;
    }
}
