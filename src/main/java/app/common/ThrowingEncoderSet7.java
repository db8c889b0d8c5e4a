/*
 * Registers annotated EncodedMessage field tags 1 to 5, each with EncodeMode.DEFAULT, with
 * ExceptionLogger when the class loads, and exposes one shared INSTANCE whose accept always
 * throws.
 */
package app.common;

import A3.ExceptionLogger;
import z7.ObjectEncoder;

public final class ThrowingEncoderSet7 implements ObjectEncoder {
  public static final ThrowingEncoderSet7 INSTANCE = new ThrowingEncoderSet7();

  static {
    // Registration runs once, when the class is first initialized, for example on first access to
    // INSTANCE.
    ExceptionLogger.register(ExceptionLogger.annotated(EncodedMessage.class, new EncodedFieldTag(1, EncodeMode.DEFAULT)));
    ExceptionLogger.register(ExceptionLogger.annotated(EncodedMessage.class, new EncodedFieldTag(2, EncodeMode.DEFAULT)));
    ExceptionLogger.register(ExceptionLogger.annotated(EncodedMessage.class, new EncodedFieldTag(3, EncodeMode.DEFAULT)));
    ExceptionLogger.register(ExceptionLogger.annotated(EncodedMessage.class, new EncodedFieldTag(4, EncodeMode.DEFAULT)));
    ExceptionLogger.register(ExceptionLogger.annotated(EncodedMessage.class, new EncodedFieldTag(5, EncodeMode.DEFAULT)));
  }

  @Override
  public final void accept(Object obj, Object ctx) {
    // accept never returns normally: it throws whatever p_2.e produces from obj and ignores ctx.
    throw androidx.datastore.preferences.protobuf.p_2.e(obj);
  }
}
