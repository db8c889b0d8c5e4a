package app.util.compat;

import callbacks.ClickCallback;

/**
 * Merged lambda keyed by index. 8: a compatibility click on a self-built notification runs the
 * launch gate once its tracking is consumed.
 */
public final class IndexedCallback implements za.a_2 {
    public final int index;
    public final ClickCallback gate;

    public IndexedCallback(int index, ClickCallback gate) {
        this.index = index;
        this.gate = gate;
    }

    @Override
    public Object b() {
        return gate.apply(null);
    }
}
