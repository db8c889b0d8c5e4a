// Stand-in for kotlin.collections.builders.SetBuilder (obfuscated name).
package na;

public final class i_2 extends java.util.LinkedHashSet<Object> {
}
