// Stand-in for a posted lease-release runnable (descriptive name lease.LeaseReleaser).
package lease;

import app.util.Lease;

public class LeaseReleaser implements Runnable {
    public final Lease lease;
    public volatile boolean released;

    public LeaseReleaser(Lease lease) {
        this.lease = lease;
    }

    @Override
    public void run() {
        released = true;
    }
}
