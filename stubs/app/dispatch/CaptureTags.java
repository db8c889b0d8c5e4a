// Stand-in for androidx.camera.core.impl.TagBundle holder (obfuscated name).
package app.dispatch;

public class CaptureTags {
    public final java.util.Map tags = new java.util.HashMap();
}
