// Stand-in for a class of the Flutter engine / plugins (renamed here InputActionType).
package systemchannels;

public enum InputActionType {
    NONE, TEXT, NUMBER;
}
