// Stand-in for kotlin.NoWhenBranchMatchedException (descriptive name).
package errors;

public class NoBranchMatchedException extends kotlin.NoWhenBranchMatchedException {
}
