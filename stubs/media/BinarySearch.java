// Stand-in for Media3's Util (obfuscated library code).
package media;

public final class BinarySearch {
    public static final String DEFAULT_TEXT = "";

    public static long parseDateTime(String value) throws parsing.ParserException {
        try {
            // Offset-less times throw; Media3 reads them as UTC.
            return java.time.OffsetDateTime.parse(value).toInstant().toEpochMilli();
        } catch (java.time.format.DateTimeParseException e) {
            throw new parsing.ParserException();
        }
    }
}
