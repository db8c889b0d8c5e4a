// Stand-in for a class of the Kotlin stdlib / kotlinx.coroutines (obfuscated name).
package B0;

public class j extends RuntimeException {

}
