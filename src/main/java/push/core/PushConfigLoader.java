/*
 * Reads the mpaas_push_config.properties asset into a map of strings and caches that map for later
 * calls; it also reports whether the current user is unlocked. loadConfig never throws: a missing
 * file, a read error or an empty file each give the shared empty map. getConfig uses
 * double-checked locking on the volatile cache, so a failed load is also cached as empty and is
 * not retried.
 */
package push.core;

import android.content.Context;
import android.os.UserManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import app.media.signature.SocketUtil;

public abstract class PushConfigLoader {

    /**
     * Volatile, so the unlocked fast path in getConfig sees a fully built map that another thread
     * has published.
     */
    public static volatile Map configCache;

    public static final Map loadConfig(Context context) {

        // Try-with-resources closes the asset stream on every path, including the early return for
        // an empty file.
        try (InputStream target = context.getAssets().open("mpaas_push_config.properties")) {
            Properties props = new Properties();
            props.load(target);
            if (props.size() < 1) {
                return Collections.EMPTY_MAP;
            } else {
                Map _dic = new HashMap(props.size());

                Iterator it = props.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    _dic.put((String) entry.getKey(), (String) entry.getValue());
                }

                SocketUtil.logInfo("MpaasPushConfigUtil",
                        "mpaas_netconfig properties loaded， size: " + _dic.size());
                return _dic;
            }
            } catch (IOException e) {
            SocketUtil.logWarning("MpaasPushConfigUtil",
                    "mpaas_netconfig properties load fail. " + e.toString());
            } catch (Throwable t) {
            SocketUtil.logErrorWithCause("MpaasPushConfigUtil",
                    "mpaas_netconfig properties load fail. ", t);
            }
        return Collections.EMPTY_MAP;
    }

    public static final Map getConfig(Context context) {

        if (configCache != null) {
            return configCache;
        }

        // The second null check inside the lock stops two threads that both missed the cache from
        // loading the file twice.
        synchronized (PushConfigLoader.class) {
            if (configCache == null) {
                configCache = loadConfig(context);
                return configCache;
            } else {
                return configCache;
            }
        }

    }

    /**
     * UserManager.isUserUnlocked requires API level 24 or later.
     */
    public static boolean isUserUnlocked2(Context context) {
        UserManager userManager = (UserManager) context.getSystemService(UserManager.class);
        return userManager.isUserUnlocked();
    }
}
