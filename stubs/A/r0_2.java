// Stand-in for a CameraX processor type (obfuscated name).
package A;

public class r0_2 {
}
