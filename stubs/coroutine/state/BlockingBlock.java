// Stand-in for a kotlinx.coroutines block lambda (obfuscated library code).
package coroutine.state;

public final class BlockingBlock {
    public BlockingBlock(Ma.s_2 holder, za.p_2 block, pa.c_2 completion) {
    }
}
