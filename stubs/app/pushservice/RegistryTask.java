// Stand-in for the mPaaS push SDK's registry task (decompiled as app.pushservice.RegistryTask): 0 binds the registry again; 1 (after a disconnect) and 2 (after a connect) have no listener here to tell and do nothing.
package app.pushservice;

public class RegistryTask implements Runnable {
    public final PushRegistry registry;
    public final int kind;

    public RegistryTask(PushRegistry registry, int kind) {
        this.registry = registry;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            registry.bind();
        }
    }
}
