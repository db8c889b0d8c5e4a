// Stand-in for com.alipay.mobile.framework.pipeline.PausableScheduledThreadPool (mPaaS framework).
package com.alipay.mobile.framework.pipeline;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

public class PausableScheduledThreadPool extends ScheduledThreadPoolExecutor {
    public PausableScheduledThreadPool(int core, ThreadFactory factory) {
        super(core, factory);
    }
}
