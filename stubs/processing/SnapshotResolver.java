// Stand-in for CameraX snapshot resolver (CameraX, descriptive name; only a dead EventDispatcher branch uses it).
package processing;

public class SnapshotResolver {
    public SnapshotResolver(DefaultProcessor processor, int quality, int rotation) {
    }
}
