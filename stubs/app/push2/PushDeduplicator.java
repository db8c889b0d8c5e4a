// Stand-in for a DataStore-backed push tag deduplicator (obfuscated library name).
package app.push2;

public class PushDeduplicator {
    public static final P0.d_2 LAST_TAG_KEY = new P0.d_2("last_tag");
    public static final P0.d_2 COUNT_KEY = new P0.d_2("tag_count");

    /** The set key whose stored set holds tag, or null. */
    public P0.d_2 lookup(P0.b_2 preferences, String tag) {
        for (Object entry : preferences.a().entrySet()) {
            java.util.Map.Entry e = (java.util.Map.Entry) entry;
            if (e.getValue() instanceof java.util.Set && ((java.util.Set) e.getValue()).contains(tag)) {
                return (P0.d_2) e.getKey();
            }
        }
        return null;
    }

    /** Removes tag from the set that holds it. */
    public void evict(P0.b_2 preferences, String tag) {
        P0.d_2 key = lookup(preferences, tag);
        if (key != null) {
            java.util.HashSet remaining = new java.util.HashSet((java.util.Set) preferences.a().get(key));
            remaining.remove(tag);
            preferences.e(key, remaining);
        }
    }
}
