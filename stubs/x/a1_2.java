// Stand-in for a class of AndroidX CameraPipe (obfuscated name).
package x;

public class a1_2 {
    public Object j;
}
