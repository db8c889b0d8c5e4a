/*
 * Holds one shared property handle named wireValue for PreviewVisibility. Its get casts the
 * receiver to PreviewVisibility and returns getWireValue(); any other receiver type fails the
 * cast.
 */
package app.notification;

public final class PreviewVisibilityWireValueRef extends Aa.m_2 {

    public static final PreviewVisibilityWireValueRef WIRE_VALUE_PROPERTY =
            new PreviewVisibilityWireValueRef("wireValue", PreviewVisibility.class, "getWireValue()Ljava/lang/String;");

    @Override
    public final Object get(Object $this) {
        return ((PreviewVisibility) $this).getWireValue();
    }

    public PreviewVisibilityWireValueRef(String name, Class ownerClass, String signature) {
        super(name, ownerClass, signature);
    }
}
