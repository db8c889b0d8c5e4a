// Stand-in for androidx.work.OutOfQuotaPolicy (obfuscated name).
package X2;

public enum F_2 {
    RUN_AS_NON_EXPEDITED_WORK_REQUEST,
    DROP_WORK_REQUEST
}
