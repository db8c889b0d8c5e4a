// Stand-in for androidx.work.impl.model.WorkTypeConverters (obfuscated name).
package N6;

public final class m8_2 {
    public static X2.G_2 e(int value) {
        return X2.G_2.values()[value];
    }

    public static int f(X2.G_2 state) {
        return state.ordinal();
    }

    public static X2.a_2 b(int value) {
        return X2.a_2.values()[value];
    }

    public static X2.F_2 d(int value) {
        return X2.F_2.values()[value];
    }

    public static X2.x_2 c(int value) {
        return X2.x_2.values()[value];
    }

    /**
     * g and a throw here, whereas WorkManager's converters decode these bytes.
     */
    public static g3.e_2 g(byte[] bytes) {
        throw new UnsupportedOperationException("NetworkRequest decoding is done by WorkManager");
    }

    public static java.util.LinkedHashSet a(byte[] bytes) {
        throw new UnsupportedOperationException("content-URI trigger decoding is done by WorkManager");
    }
}
