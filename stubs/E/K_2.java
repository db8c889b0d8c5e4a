// Stand-in for a CameraX surface provider type (obfuscated name).
package E;

public class K_2 {
}
