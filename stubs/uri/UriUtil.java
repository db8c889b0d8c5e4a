// Stand-in for androidx.media3.common.util.UriUtil.
package uri;

public final class UriUtil {
    public static android.net.Uri resolveToUri(String baseUri, String referenceUri) {
        // URI.create throws on malformed strings, unlike Media3's resolver.
        return android.net.Uri.parse(java.net.URI.create(baseUri == null ? "" : baseUri).resolve(referenceUri == null ? "" : referenceUri).toString());
    }
}
