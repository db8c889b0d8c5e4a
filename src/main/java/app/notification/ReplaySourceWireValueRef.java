/*
 * Holds one shared property handle named wireValue for ReplaySource. Its get casts the receiver to
 * ReplaySource and returns getWireValue(); any other receiver type fails the cast.
 */
package app.notification;

public final class ReplaySourceWireValueRef extends Aa.m_2 {

    public static final ReplaySourceWireValueRef WIRE_VALUE_PROPERTY =
            new ReplaySourceWireValueRef("wireValue", ReplaySource.class, "getWireValue()Ljava/lang/String;");

    @Override
    public final Object get(Object $this) {
        return ((ReplaySource) $this).getWireValue();
    }

    public ReplaySourceWireValueRef(String name, Class ownerClass, String signature) {
        super(name, ownerClass, signature);
    }
}
