package app.startup;

import app.enums.EnumEntries;

import app.enums.EnumEntriesList;

/**
 * Kind of process the app is running in.
 */
public enum ProcessType {
    MAIN,
    PUSH,
    OTHER,
    UNKNOWN;

    /**
     * Built once from values() when the enum class initializes.
     */
    private static final EnumEntries entries = new EnumEntriesList(values());
}
