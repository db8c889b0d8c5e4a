// Stand-in for the Wire runtime's Message.Datatype enum (obfuscated name).
package com.mpaas.thirdparty.squareup.wire;

public enum f_2 {
    STRING, INT32, MESSAGE
}
