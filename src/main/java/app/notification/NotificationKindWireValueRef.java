package app.notification;

/**
 * Exposes NotificationKind.getWireValue as the wireValue property; any other receiver type fails
 * the cast in get.
 */
public final class NotificationKindWireValueRef extends Aa.m_2 {

    public static final NotificationKindWireValueRef WIRE_VALUE_PROPERTY =
            new NotificationKindWireValueRef("wireValue", NotificationKind.class, "getWireValue()Ljava/lang/String;");

    @Override
    public final Object get(Object $this) {
        return ((NotificationKind) $this).getWireValue();
    }

    public NotificationKindWireValueRef(String name, Class ownerClass, String signature) {
        super(name, ownerClass, signature);
    }
}
