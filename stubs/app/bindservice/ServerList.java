// Stand-in for the mPaaS push SDK's server list (obfuscated name), kept in ConfigStore.
package app.bindservice;

import android.content.Context;

import push.core.ConfigStore;

import java.util.Arrays;
import java.util.List;

public class ServerList {
    public static final String TAG = "mpush.ServerList";
    public final ConfigStore store;

    public ServerList(Context context) {
        this.store = ConfigStore.getInstance(context);
    }

    private String read(String key) {
        String value = store.getString(key);
        return value == null ? "" : value;
    }

    /** The list the server's config stored, else the SDK's own list, which the system property push.server names here. */
    private List<String> servers() {
        String list = read("CONNECT_SERVER_LIST");
        if (list.isEmpty()) {
            list = System.getProperty("push.server", "");
        }
        return list.isEmpty() ? java.util.Collections.<String>emptyList() : Arrays.asList(list.split(","));
    }

    public String getCurrentServer() {
        String current = read("CONNECT_SERVER_INFO");
        if (current.isEmpty() && !servers().isEmpty()) {
            return servers().get(0);
        }
        return current;
    }

    public String getLastServer() {
        List<String> servers = servers();
        return servers.isEmpty() ? "" : servers.get(servers.size() - 1);
    }

    public String getServerAt(int index) {
        List<String> servers = servers();
        return index >= 0 && index < servers.size() ? servers.get(index) : "";
    }

    public int indexOf(String server) {
        return servers().indexOf(server);
    }

    public void setCurrentServer(String server) {
        store.putString("CONNECT_SERVER_INFO", server);
    }
}
