/*
 * Unions TargetSets looked up by name in a map. When initial is given, it adds into initial and
 * returns it; otherwise it returns a single looked-up set or a new union.
 */
package app.common;

import j2.TargetSet;

import java.util.Map;

public abstract class SetUnionHelper {
  public static TargetSet mergeSets(
      TargetSet initial, String[] entityNames, Map allEntities) {
    if (initial == null) {
      // With a null initial and an empty name array, control falls through and null is returned.
      if (entityNames == null) {
        return null;
      } else if (entityNames.length == 1) {
        // A single name returns the map's own set object, not a copy.
        return (TargetSet) allEntities.get(entityNames[0]);
      } else if (entityNames.length > 1) {
        TargetSet result = new TargetSet();
        for (String name : entityNames) {
          result.addAll((TargetSet) allEntities.get(name));
        }
        return result;
      }
    } else {
      if (entityNames != null && entityNames.length == 1) {
        initial.addAll((TargetSet) allEntities.get(entityNames[0]));
      } else if (entityNames != null && entityNames.length > 1) {
        for (String name : entityNames) {
          initial.addAll((TargetSet) allEntities.get(name));
        }
      }
    }
    return initial;
  }
}
