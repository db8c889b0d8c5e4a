// Stand-in for a class of the Flutter engine / plugins (obfuscated name).
package io.flutter.plugin.editing;

public enum j {
    NO_TARGET, FRAMEWORK_CLIENT, VIRTUAL_DISPLAY_PLATFORM_VIEW, PHYSICAL_DISPLAY_PLATFORM_VIEW;
}
