// Stand-in for the Alipay transport per-request data holder (descriptive name app.net.RequestDispatcher): values by name.
package app.net;

import java.util.concurrent.ConcurrentHashMap;

public class RequestDispatcher {
    private final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<>();

    public String getValue(String name) {
        return values.get(name);
    }

    public void setValue(String name, String value) {
        if (value == null) values.remove(name); else values.put(name, value);
    }

    public void removeValue(String name) {
        values.remove(name);
    }

    public void onRequest(String url) {
    }

    public void onResponse(String url) {
    }
}
