// Stand-in for a class of Firebase (renamed here CodecCallback).
package app.builders;

public class CodecCallback {
    public Object extra;
    public Object value;
    public Object parameters;

    public CodecCallback(int kind) {
    }

    public CodecCallback setBackendName(String name) {
        return this;
    }

    public void setKeySize(int size) {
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
