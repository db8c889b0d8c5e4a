/*
 * When the class initializes, registers four EncodedEvent field descriptors, numbered 1 to 4 in
 * ascending order with DEFAULT priority, each through a fresh FieldConfig passed to
 * ExceptionLogger. INSTANCE is created before these registrations run.
 */
package app.common;

import encoding.ObjectEncoder;

import errors.ExceptionLogger;

import androidx.datastore.preferences.protobuf.p_2;

public final class RegistrarA1 implements ObjectEncoder {
   public static final RegistrarA1 INSTANCE = new RegistrarA1();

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
      eventClass = EncodedEvent.class;
      priority = Priority.DEFAULT;
      ExceptionLogger.register(ExceptionLogger.wrap(eventClass, new FieldConfig(4, priority)));
   }

   @Override
   public final void encode(Object value, Object context) {
      // encode never returns normally; each call ends in a throw of the result of p_2.e,
      // regardless of its arguments.
      throw p_2.e(value);
   }
}
