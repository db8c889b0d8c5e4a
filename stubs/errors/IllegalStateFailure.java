// Stand-in for kotlin.NoWhenBranchMatchedException (descriptive name).
package errors;

public class IllegalStateFailure extends kotlin.NoWhenBranchMatchedException {
    public IllegalStateFailure() {
    }

    public IllegalStateFailure(Throwable cause) {
        super(cause);
    }
}
