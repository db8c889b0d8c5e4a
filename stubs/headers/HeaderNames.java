// Stand-in for Media3's RtspHeaders.convertToStandardHeaderName.
package headers;

public final class HeaderNames {
    public static String canonicalize(String name) {
        return name;
    }
}
