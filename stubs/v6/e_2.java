// Stand-in for com.google.android.gms.common.GooglePlayServicesUtilLight (obfuscated name): the client's version code.
package v6;

public final class e_2 {
    /** GOOGLE_PLAY_SERVICES_VERSION_CODE. */
    public static final int a = 12451000;
}
