// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here AppContext).
package app.media.signature;

public class AppContext {
    public static android.content.Context getContext() {
        return common.AppContextHolder.getContext();
    }

    public static void ensureInit() {
    }
}
