/*
 * Holds one shared property handle named wireValue for MessageCategory. Its get casts the receiver
 * to MessageCategory and returns getWireValue(); any other receiver type throws
 * ClassCastException.
 */
package app.notification;

public final class MessageCategoryWireValueRef extends Aa.m_2 {

    public static final MessageCategoryWireValueRef WIRE_VALUE_PROPERTY =
            new MessageCategoryWireValueRef("wireValue", MessageCategory.class, "getWireValue()Ljava/lang/String;");

    @Override
    public final Object get(Object $this) {
        return ((MessageCategory) $this).getWireValue();
    }

    public MessageCategoryWireValueRef(String name, Class ownerClass, String signature) {
        super(name, ownerClass, signature);
    }
}
