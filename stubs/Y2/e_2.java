// Stand-in for a class of AndroidX WorkManager/Room (obfuscated name).
package Y2;

public class e_2 {
    public static final String l = "Processor";
    public final Object k = new Object();
    public final java.util.List j = new java.util.ArrayList();
    public final java.util.Map g = new java.util.HashMap();
    public final java.util.Map h = new java.util.HashMap();
    public android.content.Context b;
    public X2.b_2 c;
    public com.google.firebase.messaging.s_2 d;
    public androidx.work.impl.WorkDatabase e;

    /** getWorkerWrapperUnsafe. */
    public I_2 c(String workSpecId) {
        return (I_2) g.get(workSpecId);
    }

    /** cleanUpWorkerUnsafe. */
    public I_2 b(String workSpecId) {
        h.remove(workSpecId);
        return (I_2) g.remove(workSpecId);
    }
}
