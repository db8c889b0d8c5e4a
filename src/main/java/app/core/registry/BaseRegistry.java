/*
 * Keeps two volatile Object slots, registry and context, whose meaning is set by the constructor
 * used, and each method casts them to the one shape it expects. The shapes are: a lazily built
 * default bean with a fallback, a reference count whose last release posts a lease releaser to a
 * task queue, and a keyed entry store indexed by owner with an owner check on reads. The other two
 * are a broadcast receiver registration and a cache that wraps typed menu items. Subclasses supply
 * the factories and hooks, and callers must use only the methods that match the constructor.
 */
package app.core.registry;

import app.util.Lease;

import lease.LeaseReleaser;

import tasks.TaskQueue;

import registries.RegistryFactory;

import android.content.Context;
import android.content.IntentFilter;
import android.view.MenuItem;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import receiver.EntryReceiver;

import host.ContextHolder;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.logging.Level;

import menuwrap.MenuItemWrapper;

import maps.HmacParams;

import counter.RefCounter;

import menu.TypedMenuItem;

import entries.RegistryEntry;

public abstract class BaseRegistry {

	/**
	 * Per constructor or method this holds a factory-built registry, a Type, a Context, an
	 * EntryReceiver, a RefCounter or the key-to-entry LinkedHashMap.
	 */
	public volatile Object registry;
	/**
	 * Holds, per use, a TaskQueue, a ContextHolder, a byte array, the HmacParams menu cache, the
	 * owner-to-entries HashMap or the fallback bean.
	 */
	public volatile Object context;
	public final int type;

	// the flag is ignored
	public BaseRegistry(int type, boolean flag) {
		this.type = type;
	}

	/**
	 * Type 4, so registerReceiver and unregisterReceiver can cast context to ContextHolder.
	 */
	public BaseRegistry(ContextHolder contextHolder) {
		type = 4;

		context = contextHolder;
	}

	/**
	 * Tries newDefaultBean first and caches it in registry; if that returns null or throws (logged
	 * at FINEST), it falls back to createDefaultBean cached in context. Once cached, calls return
	 * without locking. The first lock is on the class, so all instances share it.
	 */
	public Object getDefaultBean() {
		if (registry != null)
			return registry;
		synchronized (BaseRegistry.class) {
			if (registry != null)
				return registry;
			try {
				registry = newDefaultBean();
				if (registry != null)
					return registry;
			} catch (Throwable throwable) {
				ContextUtil.logWithThrowable(Level.FINEST, "[getDefaultBean] Exception", throwable);
			}
		}
		Object bean = context;
		if (bean == null)
			synchronized (this) {
				bean = context;
				if (bean == null)
					context = bean = createDefaultBean();
			}
		return bean;
	}

	public abstract Object newDefaultBean() throws ClassNotFoundException, IllegalAccessException, InstantiationException;

	public abstract Object createDefaultBean();

	/**
	 * Type 2 gets the factory registry and a new TaskQueue, the pair release needs; every other
	 * code leaves both slots null.
	 */
	public BaseRegistry(int param) {
		switch(type = param) {
			case 2:
				registry = RegistryFactory.create(1);
				context = new TaskQueue();
				return;

			default:
				registry = null;
				context = null;
				return;
		}
	}

	public void onEntryRemoved(RegistryEntry entry) { }

	public void onEntryAdded(RegistryEntry entry) { }

	public Object snapshot() { throw new UnsupportedOperationException(); }

	public void onReleased() { }

	public RegistryEntry createEntry(Object value, String entryType, String entryOwner) { throw new UnsupportedOperationException(); }

	public int getKind() { throw new UnsupportedOperationException(); }

	/**
	 * Type 6 only stores the Type and bytes; no method here reads them back.
	 */
	public BaseRegistry(Type type, byte bytes[]) {
		this.type = 6;
		registry = type;
		context = bytes;
	}

	public IntentFilter createIntentFilter() { throw new UnsupportedOperationException(); }

	public void clear() { }

	/**
	 * Type 5 keeps the Context in registry, which wrapMenuItem passes to each MenuItemWrapper.
	 */
	public BaseRegistry(Context context) {
		type = 5;
		registry = context;
	}

	/**
	 * The receiver is dropped even when Android rejects the unregister as not registered, so the
	 * next registerReceiver builds a fresh one.
	 */
	public void unregisterReceiver() {
		if (registry != null) {
			try {
				((ContextHolder)context).application.unregisterReceiver((EntryReceiver)registry);
			}
			catch (IllegalArgumentException ignored) { }
			registry = null;
		}
	}

	/**
	 * Only the call that brings the count to exactly zero posts a LeaseReleaser on the queue and
	 * runs onReleased; onReleased runs right after posting, not after the releaser.
	 */
	public void release() {
		if (RefCounter.COUNT_UPDATER.decrementAndGet((RefCounter) registry) == 0) {
			Lease lease = new Lease(2);
			((TaskQueue)context).post(new LeaseReleaser(lease));
			onReleased();
		}
	}

	/**
	 * A type of "-" (any case) is open to all; otherwise owner must contain the type as a
	 * substring. Example: type "pay" passes for owner "u:pay:1", but for owner "u" the entry is
	 * evicted through removeEntry and null returned.
	 */
	public synchronized Object getIfAuthorized(String owner, String key) {
		if(!((LinkedHashMap) registry).containsKey(key)){
			return null;
		}else {
			RegistryEntry entry = (RegistryEntry) ((LinkedHashMap) registry).get(key);
			String entryType = entry.type;
			if (!entryType.equalsIgnoreCase("-")) {
				if (owner == null) {
					LoggerFactory.getTraceLogger().warn("Entity", "authenticate: owner is null");
					removeEntry(key);
					return null;
				}
				if(!owner.contains(entryType)) {
					removeEntry(key);
					return null;
				}
			}
			return entry.value;
		}
	}

	/**
	 * A missing key returns null with no hook call; an owner set left empty stays in the map.
	 */
	public synchronized Object removeEntry(String key) {
		if(!((LinkedHashMap) registry).containsKey(key)){
			return null;
		}else {
			RegistryEntry entry = (RegistryEntry)((LinkedHashMap) registry).get(key);
			((LinkedHashMap) registry).remove(key);
			String owner = entry.owner;
			if (owner != null && ((HashMap) context).containsKey(owner)) {
				Collection ownerEntries = (Collection) ((HashMap) context).get(owner);
				ownerEntries.remove(entry);
			}
			onEntryRemoved(entry);
			return entry.value;
		}
	}

	/**
	 * Non-typed items pass through; the same TypedMenuItem always maps to the same cached wrapper,
	 * with the cache created on first use.
	 */
	public MenuItem wrapMenuItem(MenuItem item) {
		if (item instanceof TypedMenuItem) {
			TypedMenuItem typedItem = (TypedMenuItem)item;
			if(((HmacParams) context) == null) {
				context = new HmacParams(0);
			}
			// 若这个map中没有typedmenuitem对应的menuitem，  那么需要去根据typedmenuitem做一个menuitem
			item = (MenuItem)((HmacParams) context).get(typedItem);
			if (item == null) {
				item = new MenuItemWrapper((Context)registry, typedItem);
				((HmacParams) context).put(typedItem, item);
			}
		}
		return item;
	}

	/**
	 * An entry with an owner also joins that owner's HashSet; a key already present is overwritten
	 * in the key map.
	 */
	public synchronized void putEntry(String entryType, String entryOwner, String key, Object value) {
		RegistryEntry entry = createEntry(value, entryType, entryOwner);
		String owner = entry.owner;
		if(owner != null) {
			Set set = ((Set) ((HashMap) context).get(owner));
			if(set == null) {
				set = new HashSet();
				((HashMap) context).put(owner, set);
			}
			set.add(entry);
		}
		((LinkedHashMap) registry).put(key, entry);
		onEntryAdded(entry);
	}

	public synchronized void removeByOwner(String owner) {
		if(owner != null && ((HashMap) context).containsKey(owner)) {
			// Iterating a copy lets onEntryRemoved change the owner set; values().remove drops one
			// mapping holding the entry, and the hook fires only when one was removed.
			for (RegistryEntry entry : new CopyOnWriteArraySet<RegistryEntry>((Collection<RegistryEntry>) ((HashMap) context).get(owner))) {
				if (((LinkedHashMap) registry).values().remove(entry)) {
					onEntryRemoved(entry);
				}
			}
		}
	}

	public void registerReceiver()
	{
		// Unregistering first keeps at most one registration; a filter with no actions leaves
		// nothing registered.
		unregisterReceiver();
		IntentFilter filter = createIntentFilter();
		if(filter.countActions() == 0)
			return;
		if(((EntryReceiver) registry) == null)
			registry = new EntryReceiver(3, this);
		((ContextHolder)context).application.registerReceiver((EntryReceiver) registry, filter);
	}

	@Override
	public String toString() {
		switch (type) {
			case 1:
				return ((LinkedHashMap) registry).toString();

			default:
				return super.toString();
		}
	}
}
