// Stand-in for kotlin.enums.EnumEntries (descriptive name).
package enums;

public interface EntryList extends java.util.List {
}
