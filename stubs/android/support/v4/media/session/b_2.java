// Stand-in for android.support.v4.media.session.b (obfuscated MediaSessionCompat.unparcelWithClassLoader).
package android.support.v4.media.session;

public final class b_2 {
    public static android.os.Bundle a(android.os.Bundle bundle) {
        bundle.setClassLoader(b_2.class.getClassLoader());
        return bundle;
    }
}
