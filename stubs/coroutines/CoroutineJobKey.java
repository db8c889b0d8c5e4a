// Stand-in for kotlinx.coroutines.Job.Key (descriptive name).
package coroutines;

public final class CoroutineJobKey {
    public static final CoroutineJobKey KEY = new CoroutineJobKey();
}
