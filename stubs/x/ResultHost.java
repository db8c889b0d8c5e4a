// Stand-in for a CameraPipe coroutine host (obfuscated name).
package x;

public class ResultHost {
    public Object scope;
}
