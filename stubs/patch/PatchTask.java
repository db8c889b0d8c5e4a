// Stand-in for the mPaaS hot-patch download task.
package patch;

public class PatchTask {
    public String url;
    public String patchFile;

    public static boolean verify(PatchTask task) {
        return task.patchFile != null && new java.io.File(task.patchFile).isFile();
    }
}
