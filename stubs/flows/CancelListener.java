// Stand-in for androidx DirectExecutor (descriptive name).
package flows;

import java.util.concurrent.Executor;

public enum CancelListener implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
