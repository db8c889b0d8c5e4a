/*
 * Validates the capability fields in a push payload's extraMap and builds a businessRoute
 * CapabilityProbeRecord only when every field passes. parseBusinessRoute copies seven
 * qlCapability* entries into a map, then checks them one at a time. The run apply value must be
 * handled or discarded. Each alias must be non-empty and match its EntryKind through
 * readAllowedAlias. The family must be a MessageFamily wire tag, and the revision a positive
 * decimal that fits in a long. The first failed check leaves record null and skips every later
 * check.
 */
package app.journal;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONObject;

/** Parses the capability route aliases carried in a push payload. */
public final class CapabilityRouteParser {
  public static final Object UNSET = null;

  static {
    ma.h_2.s(new String[] { "schemaVersion", "phase", "outcome", "runAlias", "family", "eventAlias",
        "notificationKeyAlias", "revision", "routeAlias", "targetAlias", "observedAtEpochMs" });
    ma.h_2.s(new String[] { "callbackDelegated", "openedClaimed", "openedCaptured", "businessRoute" });
    ma.h_2.s(new String[] { "delegated", "claimed", "persisted", "duplicate", "failed", "handled", "discarded" });
  }

  /**
   * Reads the capability aliases from the payload's `extraMap` and builds a `businessRoute` record when
   * [runApply] is `handled` or `discarded` and every field is valid.
   */
  public static void parseBusinessRoute(Context context, JSONObject payload, String runApply) {
    // Taken before any validation, so the record's timestamp is the time of the call, not the time
    // the checks finished.
    long epochMillis = System.currentTimeMillis();
    Intrinsics.checkNotNullParameter(context, "context");
    CapabilityProbeRecord record;
    // org.json returns null here when extraMap is missing or is not an object, so no record is
    // built.
    JSONObject extraMap = payload.optJSONObject("extraMap");
    if (extraMap == null) {
      record = null;
    } else {
      // optString yields an empty string for a missing key, so an absent field reaches
      // readNonEmptyString as "" and is rejected there like any other empty value.
      Map phases = ma.v_2.c(new la.i_2[] {
          new la.i_2("qlCapabilityRunAlias", extraMap.optString("qlCapabilityRunAlias")),
          new la.i_2("qlCapabilityFamily", extraMap.optString("qlCapabilityFamily")),
          new la.i_2("qlCapabilityEventAlias", extraMap.optString("qlCapabilityEventAlias")),
          new la.i_2("qlCapabilityNotificationKeyAlias", extraMap.optString("qlCapabilityNotificationKeyAlias")),
          new la.i_2("qlCapabilityRevision", extraMap.optString("qlCapabilityRevision")),
          new la.i_2("qlCapabilityRouteAlias", extraMap.optString("qlCapabilityRouteAlias")),
          new la.i_2("qlCapabilityTargetAlias", extraMap.optString("qlCapabilityTargetAlias")) });
      if (runApply == null) {
        record = null;
      } else {
        // Only these two outcomes may carry a route record; for example "persisted" or "failed"
        // turns runApply into null and stops the parse.
        Set allowedNext = ma.h_2.s(new String[] { "handled", "discarded" });
        if (!allowedNext.contains(runApply)) {
          runApply = null;
        }
        if (runApply == null) {
          record = null;
        } else {
          String runAlias = readAllowedAlias(phases, "qlCapabilityRunAlias", EntryKind.RUN);
          if (runAlias == null) {
            record = null;
          } else {
            String family = readNonEmptyString("qlCapabilityFamily", phases);
            // The family string must equal a MessageFamily wire tag exactly, including case.
            // "friendRequest" passes and "FriendRequest" is rejected. The record keeps the string,
            // not the enum constant.
            if (family != null && FamilyCompanion.findByWireValue(family) == null) {
              family = null;
            }
            if (family == null) {
              record = null;
            } else {
              String eventAlias = readAllowedAlias(phases, "qlCapabilityEventAlias", EntryKind.EVENT);
              if (eventAlias == null) {
                record = null;
              } else {
                String notificationKeyAlias =
                    readAllowedAlias(phases, "qlCapabilityNotificationKeyAlias", EntryKind.NOTIFICATION_KEY);
                if (notificationKeyAlias == null) {
                  record = null;
                } else {
                  String revisionValue = readNonEmptyString("qlCapabilityRevision", phases);
                  // Accepts 1 to 19 digits with no leading zero, so "0", "007", "-5" and "" are
                  // all rejected.
                  Pattern revisionPattern = Pattern.compile("^[1-9][0-9]{0,18}$");
                  if (revisionValue != null && !revisionPattern.matcher(revisionValue).matches()) {
                    revisionValue = null;
                  }
                  if (revisionValue == null) {
                    record = null;
                  } else {
                    // The regex alone does not bound the value. "9999999999999999999" has 19
                    // digits and matches, but it exceeds Long.MAX_VALUE (9223372036854775807), so
                    // toLongOrNull returns null and this second check rejects it.
                    Long parsedRevision = kotlin.text.StringsKt.toLongOrNull(revisionValue);
                    if (parsedRevision == null) {
                      record = null;
                    } else {
                      long revision = parsedRevision;
                      String routeAlias = readAllowedAlias(phases, "qlCapabilityRouteAlias", EntryKind.ROUTE);
                      if (routeAlias == null) {
                        record = null;
                      } else {
                        String targetAlias =
                            readAllowedAlias(phases, "qlCapabilityTargetAlias", EntryKind.TARGET);
                        if (targetAlias == null) {
                          record = null;
                        } else {
                          // Reached only when the run apply value, all five aliases, the family
                          // and the revision have each passed their check.
                          record = new CapabilityProbeRecord("businessRoute", runApply, runAlias, family, eventAlias,
                              notificationKeyAlias, revision, routeAlias, targetAlias, epochMillis);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    if (record != null) {
      // Reading the field initializes the SHA-256 format class.
      int witness = Sha256Hex.VALUE;
    }
  }

  // Returns the non-empty value under key when it is a valid alias of the given kind, else null.
  public static String readAllowedAlias(Map payload, String key, EntryKind entryKind) {
    // Emptiness is checked before the kind check, so RtcKeyFormat.matchesKind only ever receives a
    // non-null, non-empty string.
    String value = readNonEmptyString(key, payload);
    if (value == null || !RtcKeyFormat.matchesKind(value, entryKind)) {
      return null;
    }
    return value;
  }

  // Returns the value under key when it is a non-empty string, else null.
  public static String readNonEmptyString(String key, Map payload) {
    Object raw = payload.get(key);
    // Values that are not strings, such as a Number put in the map, count as absent rather than
    // being converted to text.
    String stringValue = (raw instanceof String) ? (String) raw : null;
    if (stringValue == null || stringValue.length() <= 0) {
      return null;
    }
    return stringValue;
  }
}
