// Stand-in for a class of AndroidX WorkManager/Room (obfuscated name).
package E2;

public interface a_2 {

}
