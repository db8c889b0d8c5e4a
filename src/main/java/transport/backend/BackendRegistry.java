/*
 * Creates each TransportBackend lazily by name and caches it in the backends map. getBackend is
 * synchronized, so the check, the creation and the insertion happen once per name even with
 * concurrent callers.
 */
package transport.backend;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import transport.factory.CreationContextFactory;

import java.util.HashMap;

/** BackendRegistry holds backends by their name. */
public final class BackendRegistry {
    public final HashMap<String, TransportBackend> backends = new HashMap<>();
    public final BackendConfig config;
    public final CreationContextFactory factoryProvider;

    public BackendRegistry(Context context, BackendConfig config) {
        this.factoryProvider = new CreationContextFactory(context);
        this.config = config;
    }

    public synchronized TransportBackend getBackend(String backendName) {
        if (backends.containsKey(backendName)) {
            return backends.get(backendName);
        }
        CctBackendFactory factory = factoryProvider.getFactory(backendName);
        // When no factory exists for the name, null is returned and nothing is cached, so the
        // lookup is repeated on the next call.
        if (factory == null) {
            return null;
        }
        TransportBackend backend =
                factory.create(
                        new BackendRequest(
                                config.context,
                                config.wallClock,
                                config.monotonicClock,
                                backendName));

        // A null returned by create is cached as well, since containsKey then finds the key and
        // later calls return null without asking the factory.
        backends.put(backendName, backend);

        return backend;
    }
}
