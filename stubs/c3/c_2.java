// Stand-in for a class of AndroidX WorkManager/Room (obfuscated name).
package c3;

public class c_2 {
    public d3.f_2 a;
}
