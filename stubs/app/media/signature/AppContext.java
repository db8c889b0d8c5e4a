// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here AppContext).
package app.media.signature;

public class AppContext {
    public static android.content.Context context;

    public static android.content.Context getContext() {
        return context != null ? context : common.AppContextHolder.getContext();
    }

    public static void ensureInit() {
    }
}
