// Stand-in for a class of Google Tink (renamed here KeyMaterial).
package app.material;

public class KeyMaterial {
    public final app.bytes.Bytes a;

    public KeyMaterial(int kind, app.bytes.Bytes bytes) {
        this.a = bytes;
    }
}
