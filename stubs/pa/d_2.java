// Stand-in for ContinuationInterceptor.Key (obfuscated name).
package pa;

public final class d_2 {
    public static final d_2 a = new d_2();
}
