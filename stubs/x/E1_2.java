// Stand-in for a class of AndroidX CameraPipe (obfuscated name).
package x;

public class E1_2 {
    public A.y_2 a;
    public final Object k = new Object();
    public final java.util.Collection w = new java.util.ArrayList();
}
