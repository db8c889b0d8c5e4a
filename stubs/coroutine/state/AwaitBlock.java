// Stand-in for a kotlinx.coroutines await lambda (obfuscated library code).
package coroutine.state;

public final class AwaitBlock {
    public AwaitBlock(Ma.s_2 holder, pa.c_2 completion) {
    }
}
