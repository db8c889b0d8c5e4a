// Stand-in for a class of AndroidX CameraPipe (obfuscated name).
package A;

public class o_2 {
    public static final La.b_2 b = new La.b_2();
    public final String a;

    public o_2(String name) {
        this.a = name;
    }
}
