// Stand-in for a class of the Kotlin stdlib / kotlinx.coroutines (obfuscated name).
package Ma;

public interface j0_2 {

}
