// Stand-in for a class of AndroidX WorkManager/Room (obfuscated name).
package u2;

public class p_2 {
    public E2.a_2 g;
}
