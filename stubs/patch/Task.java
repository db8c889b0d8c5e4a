// Stand-in for the mPaaS patch file helper.
package patch;

public final class Task {
    public static boolean delete(String path) {
        return path != null && new java.io.File(path).delete();
    }
}
