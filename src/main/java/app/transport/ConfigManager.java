/*
 * Holds one lazily created shared instance of this v5.b_2 subclass. The first caller builds it
 * under the class lock; later callers read the field without locking.
 */
package app.transport;

public final class ConfigManager extends v5.b_2 {

	public static ConfigManager instance;

	public static final ConfigManager getInstance() {
		final ConfigManager current = instance;
		if (current != null) {
			return current;
		} else {
			synchronized (ConfigManager.class) {
				ConfigManager existing = instance;
				if (existing == null) {
					existing = instance = new ConfigManager();
				}

				return existing;
			}
		}
	}
}
