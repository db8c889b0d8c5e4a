/*
 * Holds one shared property handle named wireValue for InboxSection. Its get casts the receiver to
 * InboxSection and returns getWireValue(), so a receiver of another type fails the cast.
 */
package app.notification;

public final class InboxSectionWireValueRef extends Aa.m_2 {

    public static final InboxSectionWireValueRef WIRE_VALUE_PROPERTY =
            new InboxSectionWireValueRef("wireValue", InboxSection.class, "getWireValue()Ljava/lang/String;");

    @Override
    public final Object get(Object $this) {
        return ((InboxSection) $this).getWireValue();
    }

    public InboxSectionWireValueRef(String name, Class ownerClass, String signature) {
        super(name, ownerClass, signature);
    }
}
