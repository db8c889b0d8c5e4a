// Stand-in for androidx.work.BackoffPolicy (obfuscated name).
package X2;

public enum a_2 {
    EXPONENTIAL,
    LINEAR
}
