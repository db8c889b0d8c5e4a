// Stand-in for com.google.android.gms.common.internal.BaseGmsClient (obfuscated name); plugin.videoplayer.ServiceClient names the same client.
package com.google.android.gms.common.internal;

public abstract class a_2 implements plugin.videoplayer.ServiceClient {
    /** getService. */
    public abstract Object i();

    @Override
    public Object getService() {
        return i();
    }

    /** disconnect(reason). */
    public void e(String reason) {
    }
}
