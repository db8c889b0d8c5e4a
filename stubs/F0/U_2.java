// Stand-in for AndroidX ViewCompat (obfuscated name F0.U_2).
package F0;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import java.util.WeakHashMap;

public final class U_2 {
    public static WeakHashMap a;

    private U_2() {}

    /** saveAttributeDataForStyleable. */
    public static void h(View view, Context context, int[] styleable, AttributeSet attrs, TypedArray values, int defStyleAttr) {
        // Always calls it, while ViewCompat skips this below API 29.
        view.saveAttributeDataForStyleable(context, styleable, attrs, values, defStyleAttr, 0);
    }
}
