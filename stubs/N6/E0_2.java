// Stand-in for kotlin.math.MathKt.roundToInt (obfuscated name).
package N6;

public final class E0_2 {
    public static int a(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }
}
