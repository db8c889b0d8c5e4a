/*
 * Holds one shared property handle named wireValue for ConversationType. Its get casts the
 * receiver to ConversationType and returns getWireValue(), so a receiver of any other type throws
 * ClassCastException.
 */
package app.notification;

public final class ConversationTypeWireValueRef extends Aa.m_2 {

    public static final ConversationTypeWireValueRef WIRE_VALUE_PROPERTY =
            new ConversationTypeWireValueRef("wireValue", ConversationType.class, "getWireValue()Ljava/lang/String;");

    @Override
    public final Object get(Object $this) {
        return ((ConversationType) $this).getWireValue();
    }

    public ConversationTypeWireValueRef(String name, Class ownerClass, String signature) {
        super(name, ownerClass, signature);
    }
}
