// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here PatchTask).
package app.patch;

public class PatchTask {
    public String sourcePath;
    public String targetPath;
    public String patchPath;
    public String expectedMd5;

    public boolean isReady() {
        throw new UnsupportedOperationException();
    }

    public void release() {
    }

    public static void reportFailure(int code) {
    }

    public static void reportSuccess(String path) {
    }
}
