// Stand-in for a merged release token (descriptive name app.util.Lease).
package app.util;

public class Lease {
    public final int kind;

    public Lease(int kind) {
        this.kind = kind;
    }
}
