/*
 * A log tag, plus a debug helper that adds the "DataHelper" prefix to each message before passing
 * it to LogUtil.
 */
package push.core;

import com.alipay.pushsdk.util.log.LogUtil;

public final class DataHelper {
    public static final String LOG_TAG = LogUtil.makeLogTag(DataHelper.class);

    /***************************工具方法区**************************/
    public static void logDebug(String msg) {
        LogUtil.d("DataHelper " + msg);
    }

}
