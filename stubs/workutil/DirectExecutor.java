// Stand-in for androidx.work DirectExecutor (androidx.work / concurrent-futures / coroutines, descriptive name; only a dead EventDispatcher branch uses it).
package workutil;

public enum DirectExecutor implements java.util.concurrent.Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
