// Stand-in for CameraX signal (CameraX, descriptive name; only a dead EventDispatcher branch uses it).
package reactive;

public class Signal {
}
