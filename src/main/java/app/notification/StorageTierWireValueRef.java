/*
 * Holds one shared property handle named wireValue for StorageTier. Its get casts the receiver to
 * StorageTier and returns getWireValue(); any other receiver type fails the cast.
 */
package app.notification;

public final class StorageTierWireValueRef extends Aa.m_2 {

    public static final StorageTierWireValueRef WIRE_VALUE_PROPERTY =
            new StorageTierWireValueRef("wireValue", StorageTier.class, "getWireValue()Ljava/lang/String;");

    @Override
    public final Object get(Object $this) {
        return ((StorageTier) $this).getWireValue();
    }

    public StorageTierWireValueRef(String name, Class ownerClass, String signature) {
        super(name, ownerClass, signature);
    }
}
