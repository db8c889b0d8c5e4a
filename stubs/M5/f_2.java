// Stand-in for a class of AndroidX CameraX (obfuscated name).
package M5;

public class f_2 {
    /** reply(message). */
    public void l(Object reply) {
    }

}
