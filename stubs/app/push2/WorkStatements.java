// Stand-in for an AndroidX DataStore preferences helper (obfuscated name).
package app.push2;

public final class WorkStatements {
    public static final P0.d_2 STRING_VALUE_KEY = new P0.d_2("string_value");
    public static final P0.d_2 LONG_VALUE_KEY = new P0.d_2("long_value");

    public void writeString(P0.b_2 preferences, String value) {
        preferences.d(STRING_VALUE_KEY, value);
    }
}
