// Stand-in for a class of Google Tink (renamed here AesCmacKey).
package app.protos;

public class AesCmacKey {
    public static AesCmacKey parseFrom(com.google.crypto.tink.shaded.protobuf.h_2 data, com.google.crypto.tink.shaded.protobuf.n_2 registry) throws com.google.crypto.tink.shaded.protobuf.F_2 {
        throw new UnsupportedOperationException();
    }

    public int getVersion() {
        throw new UnsupportedOperationException();
    }

    public com.google.crypto.tink.shaded.protobuf.h_2 getKeyValue() {
        throw new UnsupportedOperationException();
    }

    public app.protos.HmacKey.Params getParams() {
        throw new UnsupportedOperationException();
    }
}
