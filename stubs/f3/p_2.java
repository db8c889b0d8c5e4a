// Stand-in for a class of AndroidX WorkManager/Room (obfuscated name).
package f3;

public class p_2 {
    public int t;

    public p_2() {
    }

    public p_2(String id, X2.G_2 state, String workerClassName, String inputMergerClassName, X2.i_2 input, X2.i_2 output, long initialDelay, long intervalDuration, long flexDuration, X2.e_2 constraints, int runAttemptCount, X2.a_2 backoffPolicy, long backoffDelayDuration, long lastEnqueueTime, long minimumRetentionDuration, long scheduleRequestedAt, boolean expedited, X2.F_2 outOfQuotaPolicy, int periodCount, int generation, long nextScheduleTimeOverride, int nextScheduleTimeOverrideGeneration, int stopReason, String traceTag, Boolean backOffOnSystemInterruptions) {
    }
}
