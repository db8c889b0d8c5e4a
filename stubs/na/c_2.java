// Stand-in for kotlin.collections.builders.ListBuilder (obfuscated name).
package na;

public class c_2 extends java.util.ArrayList<Object> {
}
