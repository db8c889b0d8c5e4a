/*
 * Finds module classes listed in a metadata Bundle and builds one instance of each, creating
 * declared dependencies first. A lazily created singleton holds the application context, the
 * discovered classes and a map from class to built object. loadModules fills the class set and
 * calls initModule for each class. initModule memoizes results in that map and tracks classes
 * under construction, so it can reject dependency cycles.
 */
package app.module;

import app.errors.IllegalStateFailure;

import app.tracing.RtcActionKind;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class ModuleManager {

    public final HashSet moduleClasses;
    public final HashMap modules;
    public final Context context;
    /**
     * Volatile, so the double-checked creation in getInstance publishes a fully built manager to
     * other threads.
     */
    public static volatile ModuleManager instance;
    public static final Object lock = new Object();

    public ModuleManager(Context context) {
        // Stores the application context rather than the one passed in, so the singleton does not
        // keep a shorter-lived context.
        this.context = context.getApplicationContext();
        this.moduleClasses = new HashSet();
        this.modules = new HashMap();
    }

    public static ModuleManager getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    // Only the first caller's context is used; later calls return this instance
                    // whatever context they pass.
                    instance = new ModuleManager(context);
                }
            }
        }
        return instance;
    }

    public final void loadModules(Bundle bundle) {
        Context context = this.context;
        String string = context.getString(2131623963);
        if (bundle == null) {
            return;
        }
        try {
            // One in-progress set is shared by all top-level initModule calls. After each
            // successful build it is empty again.
            HashSet privileged = new HashSet();
            Iterator it = bundle.keySet().iterator();
            // Collect every class whose metadata value matches the marker string.
            while (true) {
                if (!it.hasNext()) break;
                String next = (String) it.next();
                // A key counts only when its string value equals the marker resource exactly.
                // Matching classes that are not EnvelopeDraft subtypes are skipped silently. A key
                // naming no loadable class aborts with IllegalStateFailure.
                if (string.equals(bundle.getString(next, null))) {
                    Class cls = Class.forName(next);
                    if (EnvelopeDraft.class.isAssignableFrom(cls)) {
                        this.moduleClasses.add(cls);
                    }
                }
            }

            for (Class moduleClass : (HashSet<Class>) this.moduleClasses) {
                initModule(moduleClass, privileged);
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateFailure(e);
        }
    }

    public final Object initModule(Class moduleClass, HashSet dependencies) {

        HashMap modules = this.modules;
        try {
            if (RtcActionKind.isEnabled()) {
                RtcActionKind.beginSection(moduleClass.getSimpleName());
            }
            // A class already being built means the dependency chain looped back. Suppose A needs
            // B and B needs A: building A adds A, the recursion into B adds B, and B's request for
            // A hits this check. Inside a caller's build, the exception is wrapped in
            // IllegalStateFailure.
            if (dependencies.contains(moduleClass)) {
                throw new IllegalStateException("Cannot initialize " + moduleClass.getName() + ". Cycle detected.");
            }

            Object object;
            if (!modules.containsKey(moduleClass)) {
                dependencies.add(moduleClass);
                try {
                    // Modules need a declared no-argument constructor. Reflection, construction or
                    // create errors are all wrapped in IllegalStateFailure.
                    Constructor constructor = moduleClass.getDeclaredConstructor(new Class[0]);
                    EnvelopeDraft envelopeDraft =
                            (EnvelopeDraft) constructor.newInstance(new Object[0]);
                    List list = envelopeDraft.dependencies();
                    if (!list.isEmpty()) {
                        for (Class aClass : (List<Class>) list) {
                            if (!modules.containsKey(aClass)) {
                                initModule(aClass, dependencies);
                            }
                        }
                    }

                    object = envelopeDraft.create(this.context);
                    // The class leaves the in-progress set only after create succeeds, and is then
                    // cached so later requests return the same object.
                    dependencies.remove(moduleClass);
                    modules.put(moduleClass, object);
                } catch (Throwable throwable) {
                    throw new IllegalStateFailure(throwable);
                }
            } else {
                object = modules.get(moduleClass);
            }
            return object;
        } finally {
            Trace.endSection();
        }
    }

}
