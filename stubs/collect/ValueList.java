// Stand-in for Guava's ArrayList value collection with an expected size.
package collect;

public class ValueList extends PrepareResult {
    public ValueList(int expectedSize) {
        super();
    }
}
