/*
 * Serves three roles from one class. It answers any platform method call by loading the native
 * sqlite3 library, builds a ContributionSet from the registry's Contribution entries, and creates
 * concurrent maps. No state is shared between these roles.
 */
package app.background;

import providers.PendingQueueProvider;

import V9.q;
import V9.r_2;

import io.flutter.plugin.common.MethodCall;

import com.google.crypto.tink.shaded.protobuf.B_2;

import net.zalrorix.cache.IpRankCache;

import components.DependencyKey;
import components.ComponentFactory;

import contrib.Contribution;
import contrib.ContributionSet;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class SqlitePlugin implements q, PendingQueueProvider, ComponentFactory, B_2 {
    public static SqlitePlugin instance;

    @Override
    public Object getComponents(IpRankCache registry) {
        Set set = registry.f(DependencyKey.forClass(Contribution.class));
        return new ContributionSet(set);
    }

    @Override
    public void onMethodCall(MethodCall call, r_2 result) {
        try {
            // Runs for every call, whatever the method name or arguments, and attempts the load
            // again on each call.
            System.loadLibrary("sqlite3");
            result.success(null);
        } catch (Throwable t) {
            // Any Throwable, such as UnsatisfiedLinkError when the library is absent, is reported
            // with its toString text as the error code and null message and details.
            String failure = t.toString();
            result.error(failure, null, null);
        }
    }

    @Override
    public Object createMap() {
        return new ConcurrentHashMap();
    }
}
