// Stand-in for kotlin.NoWhenBranchMatchedException (descriptive name).
package app.errors;

public class UnexpectedBranchException extends kotlin.NoWhenBranchMatchedException {
}
