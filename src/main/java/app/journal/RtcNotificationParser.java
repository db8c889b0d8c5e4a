/*
 * Sorts a push payload into not RTC, invalid RTC or valid RTC by inspecting its extraMap. parse
 * first decides whether the payload declares RTC at all; from then on, any failed check gives
 * INVALID_RTC instead of NOT_RTC. Setup notices need exact key sets, matching ids and consistent
 * sender, target and recipient numbers. Silent notices are terminal, and their ended id is mapped
 * back to the setup form. All members are static and share no mutable state.
 */
package app.journal;

import kotlin.jvm.internal.Intrinsics;
import Ja.d_2;
import Ja.e_2;
import kotlin.text.StringsKt;
import k5.a_2;
import ma.h_2;
import ma.j;
import ma.y_2;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public abstract class RtcNotificationParser {
	/**
	 * The pattern text admits 1 to 19 decimal digits with no leading zero.
	 */
	public static final e_2 idPattern = new e_2("^[1-9][0-9]{0,18}$");
	public static final e_2 privateSetupPattern = new e_2("^rtc-private:([1-9][0-9]{0,18}):setup$");
	public static final e_2 groupSetupPattern = new e_2("^rtc-group:([1-9][0-9]{0,18}):setup:([A-Za-z0-9_-]{1,124})$");
	public static final e_2 privateEndedPattern = new e_2("^rtc-private:([1-9][0-9]{0,18}):ended$");
	public static final e_2 groupEndedPattern = new e_2("^rtc-group:([1-9][0-9]{0,18}):ended:([A-Za-z0-9_-]{1,124})$");
	public static final e_2 privateIdPattern = new e_2("^rtc-private:([1-9][0-9]{0,18})$");
	public static final e_2 groupIdPattern = new e_2("^rtc-group:([1-9][0-9]{0,18})$");
	public static final Set ordinaryKeys = h_2.s(new String[]{"eventId", "notificationKey", "userId", "authEpoch"});
	public static final Set rtcKeys = h_2.s(new String[]{"businessMessageId", "notificationKey", "conversationType", "targetId", "recipientUserId", "sendId", "type"});
	public static final LinkedHashSet groupKeys = y_2.d("groupId", rtcKeys);
	/**
	 * Silent terminal payloads must carry exactly these three keys, so a type key breaks the exact
	 * match.
	 */
	public static final Set silentKeys = h_2.s(new String[]{"businessMessageId", "notificationKey", "recipientUserId"});

	/**
	 * Classifies the payload's extraMap as not RTC, invalid RTC, or a valid RTC
	 * setup or terminal notification together with its identity.
	 */
	public static RemoteRtcPayloadClassification parse(Map payload) {
		Object extra = payload.get("extraMap");
		// A missing or non-Map extraMap means NOT_RTC, never INVALID_RTC.
		Map extraMap = (extra instanceof Map) ? (Map) extra : null;
		if (extraMap == null) {
			return new RemoteRtcPayloadClassification(RtcValidity.NOT_RTC, null, null);
		}

		String businessMessageId = getStringField("businessMessageId", extraMap);
		String notificationKey = getStringField("notificationKey", extraMap);
		String type = getStringField("type", extraMap);
		Set rtcTypes = h_2.s(new String[]{"100", "101", "200"});
		// RTC is declared by the j.p check on the three type codes, or by a case-sensitive "rtc-"
		// prefix on either id; only declared payloads can end as INVALID_RTC.
		boolean rtcDeclared = j.p(rtcTypes, type) ||
			(businessMessageId != null && StringsKt.startsWith(businessMessageId, "rtc-", false)) ||
			(notificationKey != null && StringsKt.startsWith(notificationKey, "rtc-", false));
		if (!rtcDeclared) {
			return new RemoteRtcPayloadClassification(RtcValidity.NOT_RTC, null, null);
		}

		la.i_2 parsed = null;
		Set videoAndPrivate = h_2.s(new String[]{"100", "101"});
		boolean videoOrPrivate = j.p(videoAndPrivate, type);
		if (videoOrPrivate) {
			Intrinsics.checkNotNull(type);
			String mediaType = type;
			RemoteRtcNotificationIdentity identity = null;
			// hasExactKeys demands the rtcKeys set exactly, so a private payload that carries
			// groupId or any other extra key fails.
			if (hasExactKeys(extraMap, rtcKeys) && businessMessageId != null) {
				a_2 setupMatch = privateSetupPattern.a(businessMessageId);
				if (setupMatch != null && notificationKey != null) {
					a_2 keyMatch = privateIdPattern.a(notificationKey);
					// The pattern texts admit pairs such as "rtc-private:42:setup" with
					// "rtc-private:42"; sameConversation then compares the ids read from both
					// matches.
					if (keyMatch != null && sameConversation(setupMatch, keyMatch)) {
						Object conversationType = getStringField("conversationType", extraMap);
						// Only the exact string "PRIVATE" continues; absent, empty or differently
						// cased values end the check.
						if (!Intrinsics.areEqual(conversationType, "PRIVATE")) {
							conversationType = null;
						}
						if (conversationType != null) {
							Object recipient = getLongField("recipientUserId", extraMap);
							if (recipient != null) {
								long recipientUserId = (Long) recipient;
								Object sender = getLongField("sendId", extraMap);
								if (sender != null) {
									long sendId = (Long) sender;
									Object target = getLongField("targetId", extraMap);
									if (target != null) {
										long targetId = (Long) target;
										// The sender must not be the recipient and must equal the
										// target: sendId 7, targetId 7 and recipientUserId 9 pass,
										// while recipientUserId 7 or targetId 8 fails.
										if (sendId != recipientUserId && targetId == sendId) {
											identity = new RemoteRtcNotificationIdentity(businessMessageId, notificationKey, mediaType.equals("101") ? MediaKind.PRIVATE_VIDEO : MediaKind.PRIVATE_VOICE);
										}
									}
								}
							}
						}
					}
				}
			}
			if (identity != null) {
				parsed = new la.i_2(SessionPhase.SETUP, identity);
			} else {
				parsed = null;
			}
		} else if (Intrinsics.areEqual(type, "200")) {
			RemoteRtcNotificationIdentity identity = null;
			if (hasExactKeys(extraMap, groupKeys) && businessMessageId != null) {
				a_2 setupMatch = groupSetupPattern.a(businessMessageId);
				if (setupMatch != null && notificationKey != null) {
					a_2 keyMatch = groupIdPattern.a(notificationKey);
					if (keyMatch != null && sameConversation(setupMatch, keyMatch)) {
						Object conversationType = getStringField("conversationType", extraMap);
						if (!Intrinsics.areEqual(conversationType, "GROUP")) {
							conversationType = null;
						}
						if (conversationType != null) {
							Object recipient = getLongField("recipientUserId", extraMap);
							if (recipient != null) {
								long recipientUserId = (Long) recipient;
								Object sender = getLongField("sendId", extraMap);
								if (sender != null) {
									long sendId = (Long) sender;
									Object target = getLongField("targetId", extraMap);
									if (target != null) {
										long targetId = (Long) target;
										Object group = getLongField("groupId", extraMap);
										if (group != null) {
											long groupId = (Long) group;
											// For groups the target must be the group id, not the
											// sender: groupId 5, targetId 5 and sendId 7 pass
											// unless recipientUserId is 7.
											if (sendId != recipientUserId && targetId == groupId) {
												identity = new RemoteRtcNotificationIdentity(businessMessageId, notificationKey, MediaKind.GROUP);
											}
										}
									}
								}
							}
						}
					}
				}
			}
			if (identity != null) {
				parsed = new la.i_2(SessionPhase.SETUP, identity);
			} else {
				parsed = null;
			}
		} else if (type != null || !Intrinsics.areEqual(payload.get("silent"), Boolean.TRUE)) {
			parsed = null;
		} else if (!hasExactKeys(extraMap, silentKeys) || getLongField("recipientUserId", extraMap) == null) {
			return new RemoteRtcPayloadClassification(RtcValidity.INVALID_RTC, null, null);
		} else if (businessMessageId == null) {
			parsed = null;
		} else {
			a_2 privateEnded = privateEndedPattern.a(businessMessageId);
			RemoteRtcNotificationIdentity identity = null;
			if (privateEnded != null) {
				if (notificationKey != null) {
					a_2 keyMatch = privateIdPattern.a(notificationKey);
					if (keyMatch != null && sameConversation(privateEnded, keyMatch)) {
						// The identity takes a setup-form id made from index 1 of privateEnded.l()
						// plus ":setup", the same form privateSetupPattern accepts; the media here
						// is always PRIVATE_VOICE.
						identity = new RemoteRtcNotificationIdentity("rtc-private:" + (String) ((d_2) privateEnded.l()).get(1) + ":setup", notificationKey, MediaKind.PRIVATE_VOICE);
					}
				}
			} else {
				a_2 groupEnded = groupEndedPattern.a(businessMessageId);
				if (groupEnded != null && notificationKey != null) {
					a_2 keyMatch = groupIdPattern.a(notificationKey);
					if (keyMatch != null && sameConversation(groupEnded, keyMatch)) {
						// The setup-form id is rebuilt from indexes 1 and 2 of groupEnded.l(),
						// joined by ":setup:" after the "rtc-group:" prefix.
						identity = new RemoteRtcNotificationIdentity("rtc-group:" + (String) ((d_2) groupEnded.l()).get(1) + ":setup:" + (String) ((d_2) groupEnded.l()).get(2), notificationKey, MediaKind.GROUP);
					}
				}
			}
			if (identity != null) {
				parsed = new la.i_2(SessionPhase.TERMINAL, identity);
			} else {
				parsed = null;
			}
		}

		if (parsed == null) {
			return new RemoteRtcPayloadClassification(RtcValidity.INVALID_RTC, null, null);
		}
		return new RemoteRtcPayloadClassification(RtcValidity.VALID_RTC, (RemoteRtcNotificationIdentity) parsed.b, (SessionPhase) parsed.a);
	}

	/** True when both matches carry the same positive conversation id in their first group. */
	public static boolean sameConversation(a_2 primary, a_2 keyMatch) {
		String primaryId = (String) ((d_2) primary.l()).get(1);
		String keyId = (String) ((d_2) keyMatch.l()).get(1);
		if (!Intrinsics.areEqual(primaryId, keyId)) {
			return false;
		}
		Number parsed = StringsKt.toLongOrNull(primaryId);
		return parsed != null && parsed.longValue() > 0;
	}

	public static boolean hasExactKeys(Map map, Set expected) {
		// With equal sizes, every key being a String found in expected means the two key sets
		// coincide, so both missing and extra keys fail.
		if (map.size() != expected.size()) {
			return false;
		}
		for (Object key : map.keySet()) {
			if (!(key instanceof String) || !expected.contains(key)) {
				return false;
			}
		}
		return true;
	}

	public static String getStringField(String field, Map map) {
		Object value = map.get(field);
		String result = (value instanceof String) ? (String) value : null;
		// Non-String values and empty strings both come back as null, so callers handle a single
		// absent case.
		if (result == null || result.length() <= 0) {
			result = null;
		}
		return result;
	}

	public static Long getLongField(String field, Map map) {
		String value = getStringField(field, map);
		// Values that idPattern.b rejects are treated as absent; the pattern text excludes "0",
		// "-5" and "007".
		if (value != null && !idPattern.b(value)) {
			value = null;
		}
		if (value == null) {
			return null;
		}
		// A 19-digit value above Long.MAX_VALUE, such as 9999999999999999999, fits the pattern
		// text, but toLongOrNull returns null for it.
		return StringsKt.toLongOrNull(value);
	}
}
