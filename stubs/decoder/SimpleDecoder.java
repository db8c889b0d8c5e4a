// Stand-in for Media3's SimpleDecoder (its decode loop step).
package decoder;

public abstract class SimpleDecoder {
    public abstract boolean decode() throws InterruptedException;
}
