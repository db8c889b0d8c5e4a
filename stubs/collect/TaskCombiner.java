// Stand-in for Guava ImmutableList (builder factory; descriptive name).
package collect;

public final class TaskCombiner {
    private TaskCombiner() {}

    public static TaskListBuilder builder() {
        return new TaskListBuilder();
    }
}
