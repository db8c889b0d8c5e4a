// Stand-in for the mPaaS logging LogContext (its application context).
package com.alipay.mobile.common.logging.api;

import android.content.Context;

public interface LogContext {
    Context getApplicationContext();

    default boolean getIMEIOrIMSIAllowed() {
        return false;
    }

    /** The user id the SDK's logging was told about; this app never sets one. */
    default String getUserId() {
        return null;
    }
}
