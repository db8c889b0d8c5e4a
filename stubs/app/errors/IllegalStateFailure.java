// Stand-in for androidx.startup.StartupException (descriptive name app.errors.IllegalStateFailure).
package app.errors;

public class IllegalStateFailure extends RuntimeException {
    public IllegalStateFailure(Throwable cause) {
        super(cause);
    }
}
