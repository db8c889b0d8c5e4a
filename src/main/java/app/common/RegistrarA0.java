/*
 * When the class initializes, registers three EncodedEvent field descriptors, numbered 1 to 3 with
 * DEFAULT priority, through ExceptionLogger. INSTANCE is assigned first because static
 * initializers run in source order.
 */
package app.common;

import encoding.ObjectEncoder;

import errors.ExceptionLogger;

import androidx.datastore.preferences.protobuf.p_2;

public final class RegistrarA0 implements ObjectEncoder {
   public static final RegistrarA0 INSTANCE = new RegistrarA0();

   static {
      Class eventClass = EncodedEvent.class;
      Priority priority = Priority.DEFAULT;
      ExceptionLogger.register(ExceptionLogger.wrap(eventClass, new FieldConfig(1, priority)));
      eventClass = EncodedEvent.class;
      priority = Priority.DEFAULT;
      ExceptionLogger.register(ExceptionLogger.wrap(eventClass, new FieldConfig(2, priority)));
      eventClass = EncodedEvent.class;
      priority = Priority.DEFAULT;
      ExceptionLogger.register(ExceptionLogger.wrap(eventClass, new FieldConfig(3, priority)));
   }

   @Override
   public final void encode(Object value, Object context) {
      // encode never completes normally; every call ends by throwing whatever p_2.e yields,
      // whatever the value and context.
      throw p_2.e(value);
   }
}
