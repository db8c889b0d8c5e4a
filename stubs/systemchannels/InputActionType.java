// Stand-in for Flutter's TextInputChannel.TextInputType (renamed here InputActionType).
package systemchannels;

public enum InputActionType {
    TEXT, DATETIME, NAME, POSTAL_ADDRESS, NUMBER, PHONE, MULTILINE, EMAIL_ADDRESS, URL, VISIBLE_PASSWORD, WEB_SEARCH, TWITTER, NONE;
}
