// Stand-in for a class of AndroidX WorkManager/Room (obfuscated name).
package J4;

public class c_2 {
    public Object b;
}
