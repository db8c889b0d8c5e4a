// Stand-in for Tink's AesCtrHmacAeadParameters.HashType (obfuscated name): c..g = SHA1..SHA512.
package d7;

public final class j {
    public static final j c = new j("SHA1");
    public static final j d = new j("SHA224");
    public static final j e = new j("SHA256");
    public static final j f = new j("SHA384");
    public static final j g = new j("SHA512");
    private final String name;

    private j(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
