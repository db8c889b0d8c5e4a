// Stand-in for androidx.work.impl.StartStopTokens (obfuscated name).
package app.work;

public class TokenRegistry {
    public final java.util.Map runs = new java.util.LinkedHashMap();

    /**
     * Unlike WorkManager, which locks here, this map is unsynchronized.
     */
    public app.worktoken.RunToken tokenFor(app.workid.WorkId id) {
        app.worktoken.RunToken token = (app.worktoken.RunToken) runs.get(id);
        if (token == null) {
            token = new app.worktoken.RunToken(id);
            runs.put(id, token);
        }
        return token;
    }

    public app.worktoken.RunToken remove(app.workid.WorkId id) {
        return (app.worktoken.RunToken) runs.remove(id);
    }
}
