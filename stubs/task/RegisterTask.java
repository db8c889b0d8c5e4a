// Stand-in for the mPaaS push SDK's register task (run by the connection manager's task queue).
package task;

import app.bindservice.ConnectionManager;

public final class RegisterTask extends BaseTask {
    public final ConnectionManager manager;

    public RegisterTask(ConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
    }
}
