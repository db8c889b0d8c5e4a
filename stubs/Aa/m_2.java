// Stand-in for kotlin.jvm.internal.PropertyReference1Impl (obfuscated name).
package Aa;

public abstract class m_2 extends kotlin.jvm.internal.PropertyReference1Impl {
    public m_2(String name, Class owner, String signature) {
        super(owner, name, signature, 0);
    }
}
