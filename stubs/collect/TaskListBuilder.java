// Stand-in for Guava ImmutableList.Builder (descriptive name).
package collect;

public class TaskListBuilder {
    private final TaskFuture items = new TaskFuture();

    public TaskListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public TaskFuture build() {
        return items;
    }
}
