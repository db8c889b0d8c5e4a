// Stand-in for com.squareup.wire.Wire (repackaged by mPaaS).
package com.mpaas.thirdparty.squareup.wire;

public class Wire {
    public Object parseFrom(byte[] bytes, Class type) throws java.io.IOException {
        throw new java.io.IOException("Wire runtime is not available for " + type.getName());
    }
}
