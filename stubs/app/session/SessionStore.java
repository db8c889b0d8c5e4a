// Stand-in for a plugin session store (descriptive name app.session.SessionStore).
package app.session;

import java.util.HashMap;
import java.util.Map;

public class SessionStore {
    public static final Object LOCK = new Object();
    public final Map<String, Object> values = new HashMap<>();

    public static void apply(SessionStore store, SessionUpdate update) {
        store.values.putAll(update.values);
    }
}
