// Stand-in for a class of the Flutter engine / plugins (obfuscated name).
package io.flutter.plugin.platform;

public class c_2 {
    public int b;
    public Object e;
}
