// Stand-in for kotlin.NoWhenBranchMatchedException (descriptive name).
package app.error;

public class IllegalStateFailure extends kotlin.NoWhenBranchMatchedException {
}
