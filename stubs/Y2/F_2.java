// Stand-in for a class of AndroidX WorkManager/Room (obfuscated name).
package Y2;

public class F_2 {
    public F_2(I_2 wrapper, Object continuation) {
    }
}
