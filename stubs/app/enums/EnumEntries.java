// Stand-in for kotlin.enums.EnumEntries (obfuscated name).
package app.enums;

public interface EnumEntries<E> extends java.util.List<E> {
}
