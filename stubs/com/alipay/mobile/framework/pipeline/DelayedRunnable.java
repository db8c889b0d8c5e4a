// Stand-in for com.alipay.mobile.framework.pipeline.DelayedRunnable (mPaaS framework): a runnable wrapper.
package com.alipay.mobile.framework.pipeline;

public class DelayedRunnable implements Runnable {
    private volatile Runnable inner;

    public DelayedRunnable(Runnable inner) {
        this.inner = inner;
    }

    public Runnable getInner() {
        return inner;
    }

    public void setInner(Runnable inner) {
        this.inner = inner;
    }

    @Override
    public void run() {
        Runnable r = inner;
        if (r != null) r.run();
    }
}
