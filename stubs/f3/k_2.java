// Stand-in for a class of AndroidX WorkManager/Room (obfuscated name).
package f3;

public class k_2 {
    public String a;
    public int b;
}
