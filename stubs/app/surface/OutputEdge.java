// Stand-in for androidx.camera.core.processing.OutConfig (obfuscated name).
package app.surface;

public class OutputEdge {
    public int targets;
}
