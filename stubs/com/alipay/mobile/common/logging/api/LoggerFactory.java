// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here LoggerFactory).
package com.alipay.mobile.common.logging.api;

public class LoggerFactory {
    private static final com.alipay.mobile.common.logging.api.trace.TraceLogger TRACE = new com.alipay.mobile.common.logging.api.trace.TraceLogger();

    private static android.content.Context appContext;

    /** initQuinoxless: binds the logging framework to the application. */
    public static synchronized void initQuinoxless(android.app.Application application) {
        appContext = application.getApplicationContext();
    }

    public static LogContext getLogContext() {
        return () -> appContext;
    }

    public static com.alipay.mobile.common.logging.api.trace.TraceLogger getTraceLogger() {
        return TRACE;
    }
}
