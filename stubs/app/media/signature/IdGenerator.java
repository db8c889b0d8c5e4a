// Stand-in for the mPaaS RPC id generator (obfuscated name).
package app.media.signature;

public class IdGenerator {
    public static IdGenerator instance;
    public int count;

    public IdGenerator(int start, boolean unused) {
        this.count = start;
    }

    public synchronized int next() {
        return ++count;
    }
}
