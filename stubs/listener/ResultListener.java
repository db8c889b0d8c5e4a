// Stand-in for a plugin result listener (descriptive name listener.ResultListener).
package listener;

public class ResultListener {
    public final Object target;

    public ResultListener(Object target) {
        this.target = target;
    }
}
