// Stand-in for the Flutter view as the mouse-cursor plugin sees it (its context).
package embedding;

import android.content.Context;

public interface HostView {
    Context getContext();
}
