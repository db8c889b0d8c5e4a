// Stand-in for Tink's AesCtrHmacAeadParameters (obfuscated name).
package d7;

public class k_2 {
    public k_2(int aesKeySize, int hmacKeySize, int tagSize, j variant, j hashType) {
    }
}
