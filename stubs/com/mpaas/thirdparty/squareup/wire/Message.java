// Stand-in for the Wire runtime's com.squareup.wire.Message (repackaged by mPaaS).
package com.mpaas.thirdparty.squareup.wire;

public abstract class Message {
    protected transient int hashCode;

    public Message() {
    }

    public Message(Message message) {
    }

    protected boolean equals(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public abstract Message fillTagValue(int tag, Object value);

    /**
     * Always throws; Wire's Message serializes itself here.
     */
    public byte[] toByteArray() {
        throw new UnsupportedOperationException("Wire runtime is not available for " + getClass().getName());
    }
}
