// Stand-in for a GMS SafeParcelable (int, boolean) holder (obfuscated name).
package app.holder;

public class IntBooleanPair {
    public final int value;
    public final boolean flag;

    public IntBooleanPair(int value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }
}
