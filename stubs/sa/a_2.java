// Stand-in for kotlin.enums.EnumEntries (obfuscated name).
package sa;

public interface a_2<E> extends java.util.List<E> {
}
