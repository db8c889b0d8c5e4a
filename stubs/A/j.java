// Stand-in for a class of AndroidX CameraPipe (obfuscated name).
package A;

public class j {
    /** The capture template and the stream key of a session config. */
    public Object i;
    public Object a;

}
