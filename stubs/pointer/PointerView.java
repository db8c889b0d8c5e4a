// Stand-in for the Flutter view that takes pointer icons (an android View).
package pointer;

import android.content.Context;

public class PointerView extends android.view.View implements embedding.HostView {
    public PointerView(Context context) {
        super(context);
    }
}
