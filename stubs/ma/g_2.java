// Stand-in for a class of the Kotlin stdlib / kotlinx.coroutines (obfuscated name).
package ma;

public class g_2 extends java.util.ArrayDeque<Object> {

}
