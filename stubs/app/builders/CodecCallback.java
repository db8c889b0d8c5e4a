// Stand-in for a class of Firebase (renamed here CodecCallback).
package app.builders;

public class CodecCallback {
    public Object extra;
    public Object value;
    public Object parameters;
    public String backendName;
    public Integer keySize;

    public CodecCallback(int kind) {
    }

    public CodecCallback setBackendName(String name) {
        this.backendName = name;
        return this;
    }

    public void setKeySize(int size) {
        this.keySize = size;
    }

    public Object build() {
        throw new UnsupportedOperationException();
    }

    public app.keyparams.CmacParameters buildParameters() {
        throw new UnsupportedOperationException();
    }

    public app.keys.ParsedKey buildKey() {
        throw new UnsupportedOperationException();
    }

    public app.keys.ParsedKey buildHmacKey() {
        throw new UnsupportedOperationException();
    }
}
