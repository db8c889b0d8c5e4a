// Stand-in for a CameraPipe result binding (obfuscated name).
package x;

public class ResultBinding {
}
