// Stand-in for a class of AndroidX WorkManager/Room (obfuscated name).
package c3;

public class a_2 {

}
