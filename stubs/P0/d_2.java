// Stand-in for a class of Firebase (obfuscated name).
package P0;

public class d_2 {
    public final String a;

    public d_2(String name) {
        this.a = name;
    }
}
