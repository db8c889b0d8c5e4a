// Stand-in for Media3's ParserException as used by the SmoothStreaming manifest parser.
package media;

import java.io.IOException;

public class ManifestParseException extends IOException {
    public ManifestParseException(String message, Throwable cause) {
        super(message, cause);
    }

    public static ManifestParseException createMalformed(String message, Throwable cause) {
        return new ManifestParseException(message, cause);
    }
}
