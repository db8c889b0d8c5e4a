// Stand-in for Media3 SsManifestParser.MissingFieldException.
package parsing;

public class MissingAttributeException extends media.ManifestParseException {
    /**
     * kind is ignored here.
     */
    public MissingAttributeException(String fieldName, int kind) {
        super("Missing required field: " + fieldName, null);
    }
}
