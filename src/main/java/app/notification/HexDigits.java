/*
 * Holds the sixteen lowercase hex digits in a shared char array, where index n gives digit n; for
 * example, index 11 gives 'b'.
 */
package app.notification;

import kotlin.jvm.internal.Intrinsics;

public abstract class HexDigits {
    public static final char[] hexDigits;

    static {
        String str = "0123456789abcdef";
        char[] charArray = str.toCharArray();
        Intrinsics.checkNotNullExpressionValue(charArray, "toCharArray(...)");
        hexDigits = charArray;
    }

}
