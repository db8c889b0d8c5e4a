// Stand-in for a component factory (descriptive name app.support.Executors2).
package app.support;

import app.drafts.EnvelopeDraft;

public final class Executors2 {
    private Executors2() {}

    public static EnvelopeDraft create() {
        return new EnvelopeDraft();
    }
}
