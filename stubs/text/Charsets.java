// Stand-in for kotlin.text.Charsets (obfuscated name).
package text;

public final class Charsets {
    public static final java.nio.charset.Charset DEFAULT = kotlin.text.Charsets.UTF_8;
}
