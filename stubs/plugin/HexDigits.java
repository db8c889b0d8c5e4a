// Stand-in for a plugin's pending reply holder (descriptive name plugin.HexDigits).
package plugin;

public class HexDigits {
    public final V9.r_2 result;

    public HexDigits(V9.r_2 result) {
        this.result = result;
    }
}
