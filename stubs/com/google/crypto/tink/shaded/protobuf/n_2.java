// Stand-in for a class of Google Tink (obfuscated name).
package com.google.crypto.tink.shaded.protobuf;

public class n_2 {
    /** getEmptyRegistry. */
    public static n_2 a() {
        return new n_2();
    }
}
