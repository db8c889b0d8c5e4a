package app.notification;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.text.Regex;

public abstract class StoreConstants {

    /** Matches a 64-character lowercase hex string. */
    public static final Regex sha256HexPattern = new Regex("^[0-9a-f]{64}$");

    /** The payload field names. */
    public static final Set payloadFieldNames = ma.h_2.s(new String[]{"ticket", "notificationId", "title", "body", "profile"});

    /** The payload field names together with the badge count. */
    public static final LinkedHashSet allowedFieldNames = ma.y_2.d("badgeCount", payloadFieldNames);
}
