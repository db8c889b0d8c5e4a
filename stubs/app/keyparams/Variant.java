// Stand-in for a class of Google Tink (renamed here Variant).
package app.keyparams;

public class Variant {
    public static final Variant CMAC_DEFAULT = new Variant();
    public static final Variant HMAC_DEFAULT = new Variant();
}
