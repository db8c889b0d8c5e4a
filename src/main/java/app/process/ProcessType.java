/*
 * Seven process categories, UNKNOWN last; the constants carry no data.
 */
package app.process;

public enum ProcessType {
    MAIN,
    PUSH,
    TOOLS,
    EXT,
    SSS,
    LITE,
    UNKNOWN;

    ProcessType() {
    }
}
