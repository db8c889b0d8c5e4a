// Stand-in for Guava's ArrayListSupplier instance (obfuscated library code).
package collect;

public final class JournalJsonHelper {
    public static final SystemClock2 INSTANCE = new SystemClock2();
}
