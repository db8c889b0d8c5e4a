// Stand-in for CameraX busy flag (CameraX, descriptive name; only a dead EventDispatcher branch uses it).
package support;

public class BusyFlag {
    public boolean busy;
}
