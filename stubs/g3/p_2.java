// Stand-in for a class of AndroidX WorkManager/Room (obfuscated name).
package g3;

public interface p_2 {
    void b();
}
