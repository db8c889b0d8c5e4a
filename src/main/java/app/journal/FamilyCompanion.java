/*
 * Finds the MessageFamily whose wire tag equals the given string, walking the entries in
 * declaration order and returning the first exact, case-sensitive match, or null when none
 * matches.
 */
package app.journal;

import Aa.a_2;
import kotlin.jvm.internal.Intrinsics;
import ma.c_2;

/** Looks up a [MessageFamily] by its exact wire value. */
public final class FamilyCompanion {
  public static MessageFamily findByWireValue(String value) {
    Intrinsics.checkNotNullParameter(value, "value");
    c_2 entries = (c_2) MessageFamily.getEntries();
    a_2 iterator = new a_2(entries);
    while (iterator.hasNext()) {
      MessageFamily family = (MessageFamily) iterator.next();
      if (Intrinsics.areEqual(family.getWireValue(), value)) {
        return family;
      }
    }
    return null;
  }
}
