// Stand-in for a class of AndroidX WorkManager/Room (obfuscated name).
package X2;

public class b_2 {

}
