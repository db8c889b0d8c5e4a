/*
 * Holds a shared retry limit of 4 and a private log tag.
 */
package push.core;

import com.alipay.pushsdk.util.log.LogUtil;

public abstract class PushConstants {
    private static final String _TAG = LogUtil.makeLogTag(PushConstants.class);

    public static final int RETRY_LIMIT = 4;

}
