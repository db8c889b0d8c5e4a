// Stand-in for the mPaaS push connection status listener.
package callback;

public interface ConnectionStatusListener {
    void connectionClosedOnError(Exception e);
}
