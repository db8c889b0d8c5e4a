// Stand-in for the mPaaS process-name helper (obfuscated name).
package app.media.signature;

public class ProcessHelper {
    private static final ProcessHelper INSTANCE = new ProcessHelper();

    public static ProcessHelper getInstance() {
        return INSTANCE;
    }

    public String getProcessName(android.content.Context context) {
        return android.app.Application.getProcessName();
    }
}
