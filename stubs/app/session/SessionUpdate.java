// Stand-in for a plugin session update (descriptive name app.session.SessionUpdate): values to merge.
package app.session;

import java.util.Map;

public class SessionUpdate {
    public final Map<String, Object> values;

    public SessionUpdate(Map<String, Object> values) {
        this.values = values;
    }
}
