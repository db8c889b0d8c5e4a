// Stand-in for a class of AndroidX WorkManager/Room (obfuscated name).
package b3;

public class n_2 {
    public static final String a = "NetworkRequestConstraintController";
}
