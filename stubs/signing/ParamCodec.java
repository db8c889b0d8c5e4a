// Stand-in for the mPaaS sign-type-10 codec: Base64 of the UTF-8 content.
package signing;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class ParamCodec {
    public static String encode(String content) {
        return content == null ? null : Base64.encodeToString(content.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
