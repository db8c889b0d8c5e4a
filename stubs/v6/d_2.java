// Stand-in for com.google.android.gms.common.GoogleApiAvailability (obfuscated name).
package v6;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class d_2 {
    public static final d_2 e = new d_2();

    /** isGooglePlayServicesAvailable: 0 SUCCESS, 1 SERVICE_MISSING, 2 SERVICE_VERSION_UPDATE_REQUIRED. */
    public int c(Context context, int minApkVersion) {
        try {
            // Checks only presence and version, unlike the real one, which also reports disabled
            // services.
            PackageInfo info = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return info.getLongVersionCode() < minApkVersion ? 2 : 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
