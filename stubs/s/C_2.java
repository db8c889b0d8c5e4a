// Stand-in for a CameraX session request (obfuscated name).
package s;

public class C_2 {
}
