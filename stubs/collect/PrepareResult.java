// Stand-in for Guava's value collection (a list of header values).
package collect;

public class PrepareResult extends java.util.ArrayList<Object> {
}
