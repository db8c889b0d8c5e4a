// Stand-in for share_plus Share / CameraX handler (merged obfuscated name).
package app.support;

public class SharedHandler {
    public Object session;

    public void share(java.util.Map arguments) {
        throw new UnsupportedOperationException("sharing is done by the share_plus plugin");
    }
}
