// Stand-in for kotlin.enums.EnumEntries (descriptive name).
package enums;

public interface EnumValueList<E> extends java.util.List<E> {
}
