/*
 * Six message categories, each paired with a lowerCamel string set once in the constructor and
 * returned by getWireValue; for example, RTC_GROUP gives "rtcGroup".
 */
package app.notification;

public enum MessageCategory {
    PRIVATE_MESSAGE("privateMessage"),
    GROUP_MESSAGE("groupMessage"),
    SYSTEM_MESSAGE("systemMessage"),
    FRIEND_REQUEST("friendRequest"),
    RTC_PRIVATE("rtcPrivate"),
    RTC_GROUP("rtcGroup");

    private final String wireValue;

    private MessageCategory(String str) {
        this.wireValue = str;
    }

    public final String getWireValue() {
        return this.wireValue;
    }
}
