/*
 * Holds one shared property handle named wireValue for ReconcileTrigger. Its get casts the
 * receiver to ReconcileTrigger and returns getWireValue(); any other receiver type fails the cast.
 */
package app.notification;

public final class ReconcileTriggerWireValueRef extends Aa.m_2 {

    public static final ReconcileTriggerWireValueRef WIRE_VALUE_PROPERTY =
            new ReconcileTriggerWireValueRef("wireValue", ReconcileTrigger.class, "getWireValue()Ljava/lang/String;");

    @Override
    public final Object get(Object $this) {
        return ((ReconcileTrigger) $this).getWireValue();
    }

    public ReconcileTriggerWireValueRef(String name, Class ownerClass, String signature) {
        super(name, ownerClass, signature);
    }
}
