// Stand-in for Tink's AesCtrHmacAeadParameters (obfuscated name).
package d7;

public class k_2 {
    public final int aesKeySize;
    public final int hmacKeySize;
    public final int tagSize;
    public final j variant;
    public final j hashType;

    public k_2(int aesKeySize, int hmacKeySize, int tagSize, j variant, j hashType) {
        this.aesKeySize = aesKeySize;
        this.hmacKeySize = hmacKeySize;
        this.tagSize = tagSize;
        this.variant = variant;
        this.hashType = hashType;
    }
}
