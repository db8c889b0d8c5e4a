// Stand-in for a class of AndroidX WorkManager/Room (renamed here WorkDatabase).
package androidx.work.impl;

public class WorkDatabase {
    /** runInTransaction. */
    public Object n(java.util.concurrent.Callable body) {
        try {
            return body.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
