// Stand-in for AppCompat's TintTypedArray (obfuscated name da.c_2): c = the TypedArray.
package da;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class c_2 {
    public final Context context;
    public final Object c;

    public c_2(Context context, TypedArray array) {
        this.context = context;
        this.c = array;
    }

    public static c_2 G(Context context, AttributeSet attrs, int[] styleable, int defStyleAttr) {
        return new c_2(context, context.obtainStyledAttributes(attrs, styleable, defStyleAttr, 0));
    }

    /**
     * Reads the TypedArray directly, skipping the AppCompatResources lookup that TintTypedArray
     * does when the attribute holds a color resource id.
     */
    public ColorStateList y(int index) {
        return ((TypedArray) c).getColorStateList(index);
    }

    public void I() {
        ((TypedArray) c).recycle();
    }
}
