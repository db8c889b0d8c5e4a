// Stand-in for a background callable (descriptive name app.tasks.BackgroundCall).
package app.tasks;

public interface BackgroundCall {
    Object call() throws Exception;
}
