/*
 * Scans a message class for fields annotated with WireField. It collects the public Field objects
 * whose label is REQUIRED or REPEATED into two lists and sorts only the required list with
 * BY_NAME_ORDER. OPTIONAL and PACKED fields are skipped.
 */
package com.mpaas.thirdparty.squareup.wire;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

public final class MessageFields {
    public static final A2.i_2 BY_NAME_ORDER = new A2.i_2(9);

    public final ArrayList requiredFields = new ArrayList(); // required field list
    public final ArrayList repeatedFields = new ArrayList(); // repeated field list

    public MessageFields(Class<?> messageType) {
        // find all the field with @WireField
        for (Field temp : messageType.getDeclaredFields()) {
            WireField wireField = (WireField) temp.getAnnotation(WireField.class);
            if (null != wireField) {
                // find all required fields
                if (wireField.label() == Label.REQUIRED) {
                    try {
                        // getDeclaredFields returns fields of any visibility, but getField
                        // resolves only public ones. An annotated non-public REQUIRED or REPEATED
                        // field therefore raises AssertionError here instead of being skipped.
                        this.requiredFields.add(messageType.getField(temp.getName()));
                    } catch (NoSuchFieldException msg) {
                        throw new AssertionError("No message field found for message field " + temp.getName());
                    }
                }

                // find all repeated fields
                if (wireField.label() == Label.REPEATED) {
                    try {
                        this.repeatedFields.add(messageType.getField(temp.getName()));
                    } catch (NoSuchFieldException msg) {
                        throw new AssertionError("No message field found for message field " + temp.getName());
                    }
                }
            }
        }

        // The repeated list keeps whatever order getDeclaredFields returns, which Java does not
        // specify.
        Collections.sort(this.requiredFields, BY_NAME_ORDER);
    }
}
