// Stand-in for CameraX's camera-ready future list (obfuscated library code).
package app.dispatch;

public class JournalStore {
    public final java.util.List<Object> entries = new java.util.ArrayList<>();
}
