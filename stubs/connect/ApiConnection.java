// Stand-in for the GMS API-manager client connection (descriptive name connect.ApiConnection).
package connect;

import api.ApiClient;

public class ApiConnection {
    public final ApiClient client;
    public final Runnable work;

    public ApiConnection(ApiClient client, Runnable work) {
        this.client = client;
        this.work = work;
    }

    public void execute() {
        work.run();
    }
}
