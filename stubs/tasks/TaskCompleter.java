// Stand-in for GMS's TaskCompletionSource.setResult.
package tasks;

public interface TaskCompleter {
    void complete(Object result);
}
