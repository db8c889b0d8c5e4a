/*
 * Reading VALUE runs the static initializer, which compiles the lowercase 64-hex pattern.
 */
package app.journal;

import java.util.regex.Pattern;

/** Lowercase 64-hex SHA-256 format. */
public abstract class Sha256Hex {
  public static final int VALUE;

  static {
    VALUE = 0;
    Pattern.compile("^[0-9a-f]{64}$");
  }
}
