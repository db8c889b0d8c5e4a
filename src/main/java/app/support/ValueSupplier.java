package app.support;

import java.security.SecureRandom;

/**
 * Merged lambda keyed by index. 15: this process's identity in journal leases, 32 hex chars
 * drawn once per process (the caller holds it lazily).
 */
public final class ValueSupplier implements za.a_2 {
    public final int index;

    public ValueSupplier(int index) {
        this.index = index;
    }

    @Override
    public Object b() {
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        StringBuilder hex = new StringBuilder(32);
        for (byte value : bytes) {
            hex.append(String.format("%02x", value & 255));
        }
        return hex.toString();
    }
}
