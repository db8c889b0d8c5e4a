// Stand-in for kotlinx.coroutines.Job.Key (obfuscated name).
package app.jobs;

public final class JobKey {
    public static final JobKey INSTANCE = new JobKey();
}
