// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here RetryPatchTask).
package app.patch;

public class RetryPatchTask {
    public String sourcePath;
    public String targetPath;
    public String patchPath;
    public long retryDelay;

    public boolean isReady() {
        throw new UnsupportedOperationException();
    }

    public void release() {
    }

    public void retryLater(long delay) {
        throw new UnsupportedOperationException();
    }

    public static boolean verifyOutput(RetryPatchTask task) {
        throw new UnsupportedOperationException();
    }
}
