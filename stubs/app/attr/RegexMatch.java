// Stand-in for the mPaaS RPC attribute key registry (obfuscated name).
package app.attr;

public final class RegexMatch {
    private static final RegexMatch INSTANCE = new RegexMatch();
    public final java.util.Set<String> keys = java.util.concurrent.ConcurrentHashMap.newKeySet();

    public static RegexMatch getInstance() {
        return INSTANCE;
    }

    public void add(String key) {
        keys.add(key);
    }
}
