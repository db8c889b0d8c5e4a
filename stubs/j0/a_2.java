// Stand-in for a class of AndroidX CameraX (obfuscated name).
package j0;

public class a_2 {
    public static final a_2 a = new a_2();

    /** get(quirkClass): no quirks are loaded here. */
    public Object b(Class quirkClass) {
        return null;
    }
}
