// Stand-in for a class of AndroidX (renamed here LiveData).
package androidx.lifecycle;

public class LiveData {
    public static final Object NOT_SET = new Object();
    public final Object mDataLock = new Object();
    public volatile Object mPendingData = NOT_SET;

    public void setValue(Object value) {
    }
}
