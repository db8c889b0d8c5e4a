// Stand-in for a class of Firebase (obfuscated name).
package com.google.firebase.messaging;

public class E_2 implements Runnable {
    /** Merged-lambda id: which body run() executes. */
    public final int kind;
    public final Object captured;

    public E_2(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public void run() {
        switch (kind) {
            case 19: // TaskExecutor: run the submitted task
                ((za.a_2) captured).b();
                return;
            default:
                throw new UnsupportedOperationException("E_2 kind " + kind);
        }
    }
}
