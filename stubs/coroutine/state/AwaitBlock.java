// Stand-in for a kotlinx.coroutines await lambda (obfuscated library code).
package coroutine.state;

public final class AwaitBlock {
    public final Ma.s_2 holder;

    public AwaitBlock(Ma.s_2 holder, pa.c_2 completion) {
        this.holder = holder;
    }
}
