// Stand-in for a CameraPipe result handler (obfuscated name).
package x;

public class ResultHandler {
    public ResultHost host;
}
