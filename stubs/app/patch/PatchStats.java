// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here PatchStats).
package app.patch;

public class PatchStats {
    public static void patchStart(String tag) {
    }

    public static void patchSuccess(String tag) {
    }

    public static void patchFailed(String tag) {
    }

    public static void verifySuccess(String tag) {
    }

    public static void verifyFailed(String tag) {
    }

    public static void deleteFile(String path) {
        new java.io.File(path).delete();
    }

    public static boolean md5Matches(java.io.File file, String expectedMd5) {
        throw new UnsupportedOperationException();
    }
}
