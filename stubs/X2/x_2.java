// Stand-in for androidx.work.NetworkType (obfuscated name X2.x_2).
package X2;

public enum x_2 {
    NOT_REQUIRED,
    CONNECTED,
    UNMETERED,
    NOT_ROAMING,
    METERED,
    TEMPORARILY_UNMETERED
}
