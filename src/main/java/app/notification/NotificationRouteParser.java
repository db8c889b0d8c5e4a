/*
 * Validates notification route strings and turns them into NotificationRoute values. A route is
 * split at its single '?', and the query must give a canonical user id and auth epoch. The path is
 * then tried in fixed order against the chat, friend-requests, system-message, private-call and
 * group-call forms. All numeric captures go through parsePositiveId, so out-of-range or
 * non-canonical numbers reject the whole route. The class also publishes precompiled patterns for
 * notification and conversation keys and the expected payload field names. Any failure returns
 * null rather than throwing.
 */
package app.notification;

import kotlin.jvm.internal.Intrinsics;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Set;

public abstract class NotificationRouteParser {
    /**
     * Generic key format: one to 160 ASCII letters, digits, colons, underscores or hyphens.
     */
    public static final Ja.e_2 KEY_PATTERN = new Ja.e_2("^[A-Za-z0-9:_-]{1,160}$");
    public static final Ja.e_2 HEX32_PATTERN = new Ja.e_2("^[0-9a-f]{32}$");
    /**
     * Fixes both the parameter order and the parameter set: "userId=7&authEpoch=0" matches, while
     * swapped order, extra parameters or a leading-zero id do not.
     */
    public static final Ja.e_2 QUERY_PATTERN = new Ja.e_2("^userId=([1-9][0-9]{0,18})&authEpoch=(0|[1-9][0-9]{0,18})$");
    public static final Ja.e_2 CHAT_PATH_PATTERN = new Ja.e_2("^/chat/([1-9][0-9]{0,18})$");
    public static final Ja.e_2 SYSTEM_MESSAGE_PATH_PATTERN = new Ja.e_2("^/chat/system-message/([1-9][0-9]{0,18})$");
    /**
     * The trailing segment must be 100 or 101. parseRoute requires it to match but does not pass
     * it into the route.
     */
    public static final Ja.e_2 RTC_PRIVATE_PATH_PATTERN = new Ja.e_2("^/rtc/private-call/([1-9][0-9]{0,18})/([1-9][0-9]{0,18})/(100|101)$");
    /**
     * The third segment is free text of up to 124 URL-safe characters; the other three segments
     * are positive ids.
     */
    public static final Ja.e_2 RTC_GROUP_PATH_PATTERN = new Ja.e_2("^/rtc/group-call/([1-9][0-9]{0,18})/([1-9][0-9]{0,18})/([A-Za-z0-9_-]{1,124})/([1-9][0-9]{0,18})$");
    /**
     * Conversation keys name a scope, either private or group, followed by a positive id, for
     * example group:42.
     */
    public static final Ja.e_2 CONVERSATION_KEY_PATTERN = new Ja.e_2("^(private|group):([1-9][0-9]{0,18})$");
    /**
     * Session keys add a positive sequence number after the conversation scope and id, for example
     * session:private:7:seq:3.
     */
    public static final Ja.e_2 SESSION_KEY_PATTERN = new Ja.e_2("^session:(private|group):([1-9][0-9]{0,18}):seq:([1-9][0-9]{0,18})$");
    public static final Ja.e_2 EPHEMERAL_KEY_PATTERN = new Ja.e_2("^ephemeral:(private|group):([1-9][0-9]{0,18}):([1-9][0-9]{0,18})$");
    public static final Ja.e_2 FRIEND_KEY_PATTERN = new Ja.e_2("^friend:([1-9][0-9]{0,18})$");
    public static final Ja.e_2 FRIEND_REQUESTS_KEY_PATTERN = new Ja.e_2("^friend-requests:([1-9][0-9]{0,18})$");
    /**
     * The id patterns allow up to 19 digits, which can exceed Long.MAX_VALUE, so they screen only
     * the shape and parsePositiveId does the range check.
     */
    public static final Ja.e_2 ID_PATTERN = new Ja.e_2("^([1-9][0-9]{0,18})$");
    public static final Ja.e_2 SYSTEM_KEY_PATTERN = new Ja.e_2("^system:([1-9][0-9]{0,18})$");
    public static final Ja.e_2 RTC_PRIVATE_SETUP_KEY_PATTERN = new Ja.e_2("^rtc-private:([1-9][0-9]{0,18}):setup$");
    public static final Ja.e_2 RTC_PRIVATE_KEY_PATTERN = new Ja.e_2("^rtc-private:([1-9][0-9]{0,18})$");
    /**
     * The setup form carries a positive id and a URL-safe token of up to 124 characters, the same
     * limit as the group-call path segment.
     */
    public static final Ja.e_2 RTC_GROUP_SETUP_KEY_PATTERN = new Ja.e_2("^rtc-group:([1-9][0-9]{0,18}):setup:([A-Za-z0-9_-]{1,124})$");
    public static final Ja.e_2 RTC_GROUP_KEY_PATTERN = new Ja.e_2("^rtc-group:([1-9][0-9]{0,18})$");
    /**
     * The eight top-level field names expected in a notification payload object.
     */
    public static final Set PAYLOAD_KEYS = ma.h_2.s(new String[]{"notificationId", "eventId", "notificationKey", "userId",
            "authEpoch", "authSessionId", "presentationRevision", "payload"});

    /** Returns the value as a Long when it is an Integer or a Long, otherwise null. */
    public static Long asLong(Object value) {
        // An Integer is widened to long; any other type, including Double or String, gives null.
        if (value instanceof Integer) {
            return (long) ((Number) value).intValue();
        }
        if (value instanceof Long) {
            return (Long) value;
        }
        return null;
    }

    /** Parses a {@code <path>?userId=<id>&authEpoch=<epoch>} route, or returns null when it is not valid. */
    public static NotificationRoute parseRoute(String route) {
        // An empty route returns null immediately.
        if (route.length() != 0) {
            JsonFields helper = NotificationJournal.jsonHelper;
            Charset charset = StandardCharsets.UTF_8;
            Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
            byte[] bytes = route.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            // The limit counts UTF-8 bytes, not characters. For example, 2000 two-byte characters
            // (4000 bytes) pass, while 2100 of them (4200 bytes) are rejected.
            if (bytes.length <= 4096) {
                int queryStart = route.indexOf('?', 0);
                // exactly one '?', and not at the start
                if (queryStart > 0 && queryStart == Ja.f_2.p(route, '?')) {
                    String path = route.substring(0, queryStart);
                    Intrinsics.checkNotNullExpressionValue(path, "substring(...)");
                    String query = route.substring(queryStart + 1);
                    Intrinsics.checkNotNullExpressionValue(query, "substring(...)");
                    k5.a_2 queryMatch = QUERY_PATTERN.a(query);
                    if (queryMatch != null) {
                        // A 19-digit user id above Long.MAX_VALUE, such as 9999999999999999999,
                        // passes the regex but fails here, and the whole route is rejected.
                        Long userId = parsePositiveId((String) ((Ja.d_2) queryMatch.l()).get(1));
                        if (userId != null) {
                            long userIdValue = userId;
                            String epochText = (String) ((Ja.d_2) queryMatch.l()).get(2);
                            Long authEpoch = kotlin.text.StringsKt.toLongOrNull(epochText);
                            long epochValue;
                            // the epoch may be zero, but must be canonical and not negative
                            if (authEpoch == null || (epochValue = authEpoch.longValue()) < 0L
                                    || !epochText.equals(String.valueOf(epochValue))) {
                                authEpoch = null;
                            }
                            if (authEpoch != null) {
                                long authEpochValue = authEpoch;
                                // Paths are tried in a fixed order. A chat path that matches the
                                // regex but carries an out-of-range id returns null without trying
                                // the other forms.
                                k5.a_2 chatMatch = CHAT_PATH_PATTERN.a(path);
                                if (chatMatch != null) {
                                    // The chat id is validated but not stored; the resulting route
                                    // carries only the user id and the auth epoch.
                                    if (parsePositiveId((String) ((Ja.d_2) chatMatch.l()).get(1)) != null) {
                                        return new NotificationRoute(NotificationRouteKind.CONVERSATION, userIdValue,
                                                authEpochValue, null, null, 120);
                                    }
                                } else {
                                    // This is an exact literal comparison, so a trailing slash or
                                    // any suffix on the friend-requests path is not accepted.
                                    if (path.equals("/friend/requests")) {
                                        return new NotificationRoute(NotificationRouteKind.FRIEND_REQUESTS, userIdValue,
                                                authEpochValue, null, null, 120);
                                    }
                                    k5.a_2 systemMatch = SYSTEM_MESSAGE_PATH_PATTERN.a(path);
                                    if (systemMatch != null) {
                                        Long messageId = parsePositiveId((String) ((Ja.d_2) systemMatch.l()).get(1));
                                        if (messageId != null) {
                                            // The system-message id becomes the first optional
                                            // argument, and the second optional argument is null.
                                            return new NotificationRoute(NotificationRouteKind.SYSTEM_MESSAGE, userIdValue,
                                                    authEpochValue, messageId, null, 112);
                                        }
                                    } else {
                                        k5.a_2 privateCallMatch = RTC_PRIVATE_PATH_PATTERN.a(path);
                                        if (privateCallMatch != null) {
                                            Long firstId = parsePositiveId((String) ((Ja.d_2) privateCallMatch.l()).get(1));
                                            if (firstId != null) {
                                                Long secondId = parsePositiveId((String) ((Ja.d_2) privateCallMatch.l()).get(2));
                                                if (secondId != null) {
                                                    // Arguments are passed second id first. For example,
                                                    // /rtc/private-call/5/9/100 passes 9 and then 5.
                                                    return new NotificationRoute(NotificationRouteKind.RTC_PRIVATE, userIdValue,
                                                            authEpochValue, secondId, firstId, 96);
                                                }
                                            }
                                        } else {
                                            k5.a_2 groupCallMatch = RTC_GROUP_PATH_PATTERN.a(path);
                                            if (groupCallMatch != null) {
                                                Long firstId = parsePositiveId((String) ((Ja.d_2) groupCallMatch.l()).get(1));
                                                if (firstId != null) {
                                                    Long secondId = parsePositiveId((String) ((Ja.d_2) groupCallMatch.l()).get(2));
                                                    if (secondId != null) {
                                                        Long lastId = parsePositiveId((String) ((Ja.d_2) groupCallMatch.l()).get(4));
                                                        if (lastId != null) {
                                                            // As with private calls, the second id comes before
                                                            // the first. The token capture is passed through as
                                                            // text, and the fourth capture is passed as a
                                                            // validated id.
                                                            return new NotificationRoute(NotificationRouteKind.RTC_GROUP, userIdValue,
                                                                    authEpochValue, secondId, firstId,
                                                                    (String) ((Ja.d_2) groupCallMatch.l()).get(3), lastId);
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
            }
        }
        // Every failed check in the chain falls through to this point, so a malformed route never
        // throws.
        return null;
    }

    /** Parses a positive id written in canonical decimal form, or returns null. */
    public static Long parsePositiveId(String text) {
        // The round-trip comparison rejects non-canonical text. For example, "007" parses to 7,
        // but "7" differs from "007", so it is rejected; "0" fails the positive test.
        Long value = kotlin.text.StringsKt.toLongOrNull(text);
        if (value != null) {
            long longValue = value.longValue();
            if (longValue > 0L && text.equals(String.valueOf(longValue))) {
                return value;
            }
        }
        return null;
    }
}
