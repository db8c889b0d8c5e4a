/*
 * Holds one process-wide Boolean in a static field; it stays null until assigned, so readers must
 * treat null as unset.
 */
package app.common;

public abstract class FlagHolder {
   public static Boolean value;
}
