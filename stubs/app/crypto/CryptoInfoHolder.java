// Stand-in for androidx.media3.decoder.CryptoInfo (obfuscated name).
package app.crypto;

public class CryptoInfoHolder {
    public final android.media.MediaCodec.CryptoInfo cryptoInfo = new android.media.MediaCodec.CryptoInfo();
}
