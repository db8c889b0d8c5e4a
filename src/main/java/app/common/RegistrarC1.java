/*
 * When the class initializes, registers a single EncodedEvent field descriptor, number 1 with
 * DEFAULT priority, through ExceptionLogger.
 */
package app.common;

import encoding.ObjectEncoder;

import errors.ExceptionLogger;

import androidx.datastore.preferences.protobuf.p_2;

public final class RegistrarC1 implements ObjectEncoder {
   public static final RegistrarC1 INSTANCE = new RegistrarC1();

   static {
      Class eventClass = EncodedEvent.class;
      Priority priority = Priority.DEFAULT;
      ExceptionLogger.register(ExceptionLogger.wrap(eventClass, new FieldConfig(1, priority)));
   }

   @Override
   public final void encode(Object value, Object context) {
      // encode never returns normally; each call ends in a throw.
      throw p_2.e(value);
   }
}
