/*
 * Holds one shared TrustAllManager in a static field, which stays null until a caller assigns it.
 */
package app.common;

import net.TrustAllManager;

public abstract class SharedHolder {
   public static TrustAllManager instance;
}
