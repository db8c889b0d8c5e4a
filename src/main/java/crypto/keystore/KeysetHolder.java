/*
 * The constructor reads the context, keyset name, preference file name and holder from an
 * RtcRegistry and rejects a null keyset name. It calls edit() on the named SharedPreferences, or
 * on the default ones when no file name is given, and stores the holder as keyset; the editors are
 * not kept.
 */
package crypto.keystore;

import android.content.Context;
import android.preference.PreferenceManager;

import app.config.ConfigHolder;

import app.rtc.RtcRegistry;

/** Takes the keyset settings from a builder and opens the matching preferences. */
public final class KeysetHolder {
    /** Lock object for keyset operations. */
    public static final Object lock = new Object();

    public final ConfigHolder keyset;

    public KeysetHolder(RtcRegistry builder) {
        Context context = (Context) builder.context;
        String keysetName = (String) builder.keysetName;
        String keysetPreferencesName = (String) builder.prefFileName;
        if (keysetName == null) {
            throw new IllegalArgumentException("keysetName cannot be null");
        }
        Context applicationContext = context.getApplicationContext();
        if (keysetPreferencesName == null) {
            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        } else {
            applicationContext.getSharedPreferences(keysetPreferencesName, 0).edit();
        }
        // Throws ClassCastException if the builder's holder is not a ConfigHolder.
        this.keyset = (ConfigHolder) builder.holder;
    }
}
