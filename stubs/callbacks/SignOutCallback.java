// Stand-in for the GMS sign-out callback (descriptive name callbacks.SignOutCallback).
package callbacks;

public class SignOutCallback {
    public final Object connection;

    public SignOutCallback(Object connection) {
        this.connection = connection;
    }
}
