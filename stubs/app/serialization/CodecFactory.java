// Stand-in for a class of Google Tink (renamed here CodecFactory).
package app.serialization;

public interface CodecFactory {
    app.keys.ParsedKey parseKey(CodecConfig keyData) throws java.security.GeneralSecurityException;
}
