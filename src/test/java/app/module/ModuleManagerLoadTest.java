/*
 * Tests how ModuleManager builds EnvelopeDraft modules from metadata. Only entries whose value is
 * "androidx.startup" are selected. Dependencies are built first, even when their own metadata
 * value differs, and each module's create runs once. The object it returns is kept in the
 * manager's modules map. A module that depends on itself makes loadModules throw an
 * IllegalStateFailure that wraps a "Cycle detected" error.
 */
package app.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import app.errors.IllegalStateFailure;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ModuleManagerLoadTest {
    /**
     * Static and shared by every test; the ordering test clears it first so it sees only its own
     * creations.
     */
    static final List<String> created = new ArrayList<>();

    public static class Base implements EnvelopeDraft {
        public Object create(Context context) { created.add("base"); return "base"; }
        public List dependencies() { return Collections.emptyList(); }
    }

    public static class Top implements EnvelopeDraft {
        public Object create(Context context) { created.add("top"); return "top"; }
        public List dependencies() { return Collections.singletonList(Base.class); }
    }

    public static class Loop implements EnvelopeDraft {
        public Object create(Context context) { return "loop"; }
        public List dependencies() { return Collections.singletonList(Loop.class); }
    }

    @Test
    public void markedModulesAreBuiltAfterTheirDependenciesOnce() {
        created.clear();
        Context context = RuntimeEnvironment.getApplication();
        Bundle meta = new Bundle();
        meta.putString(Top.class.getName(), "androidx.startup");
        // Base is not marked, so it is built only because Top depends on it.
        meta.putString(Base.class.getName(), "something-else");
        ModuleManager manager = new ModuleManager(context);
        manager.loadModules(meta);
        // "base" precedes "top" and each appears once, so the dependency was built first and not
        // built again.
        assertEquals(List.of("base", "top"), created);
        // assertSame: the map holds the exact object create() returned for Top.
        assertSame("top", manager.modules.get(Top.class));
        assertTrue(manager.moduleClasses.contains(Top.class));
    }

    @Test
    public void dependencyCycleFails() {
        Bundle meta = new Bundle();
        meta.putString(Loop.class.getName(), "androidx.startup");
        try {
            new ModuleManager(RuntimeEnvironment.getApplication()).loadModules(meta);
            fail();
        } catch (IllegalStateFailure expected) {
            // The cycle error arrives as the cause of the IllegalStateFailure and carries "Cycle
            // detected" in its message.
            assertTrue(expected.getCause().getMessage().contains("Cycle detected"));
        }
    }
}
