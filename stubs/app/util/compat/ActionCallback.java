// Stand-in for a Flutter camera plugin lambda class (surface producer callback; descriptive name).
package app.util.compat;

public class ActionCallback {
    public final int kind;
    public final Object target;

    public ActionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
