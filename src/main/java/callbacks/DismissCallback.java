package callbacks;

/**
 * Merged lambda keyed by index. 16: a compatibility dismiss needs nothing beyond consuming its
 * tracking, so it always succeeds.
 */
public final class DismissCallback implements za.a_2 {
    public final int index;

    public DismissCallback(int index) {
        this.index = index;
    }

    @Override
    public Object b() {
        return Boolean.TRUE;
    }
}
