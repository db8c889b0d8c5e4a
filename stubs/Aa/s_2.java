// Stand-in for kotlin.jvm.internal.Ref.ObjectRef (obfuscated name).
package Aa;

public final class s_2 {
    public Object a;
}
