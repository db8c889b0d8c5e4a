// Stand-in for a Flutter camera plugin class (descriptive name).
package camera;

public class SurfaceCleanup {
}
