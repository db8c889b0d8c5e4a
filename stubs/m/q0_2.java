// Stand-in for AppCompat's DropDownListView (obfuscated name).
package m;

import android.content.Context;
import android.widget.ListView;

public class q0_2 extends ListView {
    public q0_2(Context context) {
        super(context);
    }
}
