// Stand-in for a CameraX lambda class (descriptive name).
package callbacks;

public class Session {
    public final int kind;
    public final Object owner;

    public Session(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
