// Stand-in for Tink's AesCtrHmacAeadParameters.HashType (obfuscated name): c..g = SHA1..SHA512.
package d7;

public final class j {
    public static final j c = new j();
    public static final j d = new j();
    public static final j e = new j();
    public static final j f = new j();
    public static final j g = new j();

    private j() {
    }
}
