// Stand-in for Guava ImmutableList (descriptive name).
package collect;

public class TaskFuture extends java.util.ArrayList<Object> {
}
