// Stand-in for the mPaaS push SDK's heartbeat-timeout task: no answer in time closes the connection with an error.
package push.connection;

import java.util.TimerTask;

public final class HeartbeatTask extends TimerTask {
    private final PushConnection connection;

    public HeartbeatTask(PushConnection connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        PacketReader reader = connection.reader;
        if (reader != null && config.ConnectionConfig.lastPacketTime < config.ConnectionConfig.lastConnectedTime) {
            reader.reportError(new PushException("heartbeat timeout, packet " + connection.pingId, new Exception("timeout")));
        }
    }
}
