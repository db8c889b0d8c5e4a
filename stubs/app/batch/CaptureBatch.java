// Stand-in for a CameraX capture batch (obfuscated name).
package app.batch;

public class CaptureBatch {
    public Object state;
    public Object requests;
}
