// Stand-in for com.google.crypto.tink.shaded.protobuf.B_2 (marker interface; obfuscated name).
package com.google.crypto.tink.shaded.protobuf;

public interface B_2 {
}
