// Stand-in for androidx.core.graphics.drawable.IconCompat.Api28Impl (obfuscated name).
package icons;

import android.graphics.drawable.Icon;
import android.net.Uri;

public final class IconApi28 {
    public static int getResId(Object icon) {
        return ((Icon) icon).getResId();
    }

    public static String getResPackage(Object icon) {
        return ((Icon) icon).getResPackage();
    }

    public static int getType(Object icon) {
        return ((Icon) icon).getType();
    }

    public static Uri getUri(Object icon) {
        return ((Icon) icon).getUri();
    }
}
