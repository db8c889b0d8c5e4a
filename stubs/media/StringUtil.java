// Stand-in for Media3's MimeTypes.normalizeMimeType (descriptive name media.StringUtil).
package media;

import java.util.Locale;

public final class StringUtil {
    private StringUtil() {}

    public static String normalize(String mimeType) {
        if (mimeType == null) return null;
        String lower = mimeType.toLowerCase(Locale.US);
        return "image/jpg".equals(lower) ? "image/jpeg" : lower;
    }
}
