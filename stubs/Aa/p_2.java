// Stand-in for kotlin.jvm.internal.Ref.BooleanRef (obfuscated name).
package Aa;

public final class p_2 {
    public boolean a;
}
