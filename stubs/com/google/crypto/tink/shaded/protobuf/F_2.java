// Stand-in for a class of Google Tink (obfuscated name).
package com.google.crypto.tink.shaded.protobuf;

public class F_2 extends java.io.IOException {

}
