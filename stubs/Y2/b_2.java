// Stand-in for a class of AndroidX WorkManager/Room (obfuscated name).
package Y2;

public interface b_2 {
    void b(f3.k_2 id, boolean needsReschedule);
}
