// Stand-in for a class of Media3/ExoPlayer (renamed here Transaction).
package app.transactions;

public class Transaction {
    public Queue queue;

    public static final class Queue {
        public Object source;
    }

    public void ensureOpen() {
        throw new UnsupportedOperationException();
    }
}
