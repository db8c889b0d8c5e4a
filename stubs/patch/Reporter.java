// Stand-in for the mPaaS patch reporter (reports kept in a list).
package patch;

public final class Reporter {
    public static final java.util.List<Object> REPORTS = new java.util.concurrent.CopyOnWriteArrayList<>();

    public static void reportError(int code) {
        REPORTS.add(code);
    }

    public static void applyPatch(String patchFile) {
        REPORTS.add(patchFile);
    }
}
