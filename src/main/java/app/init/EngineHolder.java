/*
 * Loading this class registers a draft from Executors2 with the registry router once; engine is
 * volatile, so a write to it is seen by other threads.
 */
package app.init;

import app.routes.RouteKeys;

import app.registry.DispatchRegistry;
import app.registry.Ingress;
import app.registry.RegistrationEntry;

import app.support.Executors2;

import app.drafts.EnvelopeDraft;

public abstract class EngineHolder {

    public static volatile Ingress engine;

    static {
        DispatchRegistry holder = DispatchRegistry.INSTANCE;
        EnvelopeDraft draft = Executors2.create();
        holder.router.register(draft, new RegistrationEntry(1, new RouteKeys(3)));
    }
}
