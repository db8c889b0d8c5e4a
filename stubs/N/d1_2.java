// Stand-in for CameraX's Timebase (obfuscated name N.d1_2).
package N;

public class d1_2 {
}
