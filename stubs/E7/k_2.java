// Stand-in for a class of AndroidX WorkManager/Room (obfuscated name).
package E7;

public class k_2 {

}
