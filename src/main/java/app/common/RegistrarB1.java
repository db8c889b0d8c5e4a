/*
 * When the class initializes, registers two EncodedEvent field descriptors, numbered 1 and 2 with
 * DEFAULT priority, through ExceptionLogger; INSTANCE is created first.
 */
package app.common;

import encoding.ObjectEncoder;

import errors.ExceptionLogger;

import androidx.datastore.preferences.protobuf.p_2;

public final class RegistrarB1 implements ObjectEncoder {
   public static final RegistrarB1 INSTANCE = new RegistrarB1();

   static {
      Class eventClass = EncodedEvent.class;
      Priority priority = Priority.DEFAULT;
      ExceptionLogger.register(ExceptionLogger.wrap(eventClass, new FieldConfig(1, priority)));
      eventClass = EncodedEvent.class;
      priority = Priority.DEFAULT;
      ExceptionLogger.register(ExceptionLogger.wrap(eventClass, new FieldConfig(2, priority)));
   }

   @Override
   public final void encode(Object value, Object context) {
      // encode never returns normally; each call ends in a throw of the result of p_2.e.
      throw p_2.e(value);
   }
}
