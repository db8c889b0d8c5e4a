/*
 * Exercises BaseRegistry's owner index through a minimal subclass. It covers removing a single
 * entry, removing every entry of an owner, and a lookup by a caller that lacks the entry's type.
 */
package app.core.registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import entries.RegistryEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseRegistryOwnerIndexTest {
    /**
     * The subclass sets registry to a LinkedHashMap and context to a HashMap, which holds the
     * owner index, so the test can inspect both maps. It records each removed value in order.
     */
    static class Entries extends BaseRegistry {
        final List<Object> removed = new ArrayList<>();

        Entries() {
            super(1);
            registry = new LinkedHashMap();
            context = new HashMap();
        }

        @Override public Object newDefaultBean() { return null; }
        @Override public Object createDefaultBean() { return null; }
        @Override public RegistryEntry createEntry(Object value, String type, String owner) { return new RegistryEntry(type, owner, value); }
        @Override public void onEntryRemoved(RegistryEntry entry) { removed.add(entry.value); }
    }

    @Test
    public void removedEntryLeavesTheOwnerIndex() {
        Entries reg = new Entries();
        reg.putEntry("-", "alice", "k1", "v1");
        reg.putEntry("-", "alice", "k2", "v2");
        assertEquals("v1", reg.removeEntry("k1"));
        // After k1 is removed, alice's index holds only k2.
        assertEquals(1, ((Collection) ((HashMap) reg.context).get("alice")).size());
        reg.removeByOwner("alice");
        // v1 comes from removeEntry and v2 from removeByOwner, so both removal paths call
        // onEntryRemoved.
        assertEquals(List.of("v1", "v2"), reg.removed);
        assertTrue(((LinkedHashMap) reg.registry).isEmpty());
    }

    @Test
    public void ownerWithoutTheTypeIsRefusedAndEvicted() {
        Entries reg = new Entries();
        reg.putEntry("chat", "bob", "k", "v");
        // The entry was put with type "chat" for owner bob. A lookup by com.other.app returns null
        // and also evicts key k from the registry.
        assertNull(reg.getIfAuthorized("com.other.app", "k"));
        assertFalse(((LinkedHashMap) reg.registry).containsKey("k"));
    }
}
