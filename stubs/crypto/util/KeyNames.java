// Stand-in for Tink's keystore URI helper: the alias is the URI without its "android-keystore://" prefix.
package crypto.util;

public final class KeyNames {
    public static String aliasFor(String masterKeyUri) {
        String prefix = "android-keystore://";
        if (!masterKeyUri.toLowerCase(java.util.Locale.US).startsWith(prefix)) {
            throw new IllegalArgumentException("key URI must start with " + prefix);
        }
        return masterKeyUri.substring(prefix.length());
    }
}
