/*
 * Lazily creates the shared LbsInfoProvider with double-checked locking on its class and returns
 * its default bean cast to SingletonType.
 */
package app.common;

import app.lbs.LbsInfoProvider;
import app.lbs.SingletonType;

/** Thread-safe accessor for the shared provider. */
public abstract class SharedInstanceAccess {
  public static final SingletonType getSharedInstance() {
    LbsInfoProvider provider = LbsInfoProvider.instance;
    if (provider == null) {
      synchronized (LbsInfoProvider.class) {
        // Re-reading inside the lock stops two racing threads from each constructing a provider.
        provider = LbsInfoProvider.instance;
        if (provider == null) {
          provider = new LbsInfoProvider(0);
          LbsInfoProvider.instance = provider;
        }
      }
    }
    return (SingletonType) provider.getDefaultBean();
  }
}
