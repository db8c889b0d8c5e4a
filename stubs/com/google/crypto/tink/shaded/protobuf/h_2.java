// Stand-in for a class of Google Tink (obfuscated name).
package com.google.crypto.tink.shaded.protobuf;

public class h_2 {
    private final byte[] bytes;

    public h_2(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    /** toByteArray. */
    public byte[] p() {
        return bytes.clone();
    }
}
