// Stand-in for a class of AndroidX WorkManager/Room (obfuscated name).
package Y2;

public class j {
    public f3.k_2 a;
}
