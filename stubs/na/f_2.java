// Stand-in for a class of the Kotlin stdlib / kotlinx.coroutines (obfuscated name).
package na;

/** kotlin.collections.builders.MapBuilder: a mutable map. */
public class f_2 extends java.util.LinkedHashMap<Object, Object> {
    public f_2 build() {
        return this;
    }
}
