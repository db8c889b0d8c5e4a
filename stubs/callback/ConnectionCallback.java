// Stand-in for the mPaaS push SDK's connect callback: the manager to notify and the address reporter.
package callback;

import app.bindservice.ConnectionManager;

public final class ConnectionCallback {
    public static final String logTag = "mpush.ConnectionCallback";
    public final ConnectionManager manager;
    public final Reporter reporter;

    public ConnectionCallback(ConnectionManager manager, Reporter reporter) {
        this.manager = manager;
        this.reporter = reporter;
    }

    public interface Reporter {
        void reportAddress(String address);
    }
}
