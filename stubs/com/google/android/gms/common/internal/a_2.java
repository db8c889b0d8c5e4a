// Stand-in for com.google.android.gms.common.internal.BaseGmsClient (obfuscated name).
package com.google.android.gms.common.internal;

public abstract class a_2 {
    /** getService. */
    public abstract Object i();

    /** disconnect(reason). */
    public void e(String reason) {
    }
}
