/*
 * Four inbox sections, each paired with a fixed lowerCamel string that getWireValue returns; for
 * example, CHAT_LIST gives "chatList".
 */
package app.notification;

public enum InboxSection {
    CHAT_LIST("chatList"),
    FRIEND_REQUESTS("friendRequests"),
    SYSTEM("system"),
    RTC("rtc");

    private final String wireValue;

    private InboxSection(String str) {
        this.wireValue = str;
    }

    public final String getWireValue() {
        return this.wireValue;
    }
}
