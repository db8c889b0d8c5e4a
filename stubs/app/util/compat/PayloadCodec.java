// Stand-in for an obfuscated AndroidX PackageManagerCompat helper (builds a ComponentEnabledSetting).
package app.util.compat;

import android.content.ComponentName;
import android.content.pm.PackageManager;

public final class PayloadCodec {
    public static PackageManager.ComponentEnabledSetting componentSetting(int state, ComponentName component) {
        return new PackageManager.ComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
    }
}
