/*
 * Registers annotated EncodedMessage field tags 1, 2, 4, 5 and 6, skipping 3, each with
 * EncodeMode.DEFAULT, with ExceptionLogger, and exposes one shared INSTANCE whose accept always
 * throws.
 */
package app.common;

import A3.ExceptionLogger;
import z7.ObjectEncoder;

public final class ThrowingEncoderSet1 implements ObjectEncoder {
  public static final ThrowingEncoderSet1 INSTANCE = new ThrowingEncoderSet1();

  static {
    // Registration runs once, when the class is first initialized, for example on first access to
    // INSTANCE.
    ExceptionLogger.register(ExceptionLogger.annotated(EncodedMessage.class, new EncodedFieldTag(1, EncodeMode.DEFAULT)));
    ExceptionLogger.register(ExceptionLogger.annotated(EncodedMessage.class, new EncodedFieldTag(2, EncodeMode.DEFAULT)));
    ExceptionLogger.register(ExceptionLogger.annotated(EncodedMessage.class, new EncodedFieldTag(4, EncodeMode.DEFAULT)));
    ExceptionLogger.register(ExceptionLogger.annotated(EncodedMessage.class, new EncodedFieldTag(5, EncodeMode.DEFAULT)));
    ExceptionLogger.register(ExceptionLogger.annotated(EncodedMessage.class, new EncodedFieldTag(6, EncodeMode.DEFAULT)));
  }

  @Override
  public final void accept(Object obj, Object ctx) {
    // accept never returns normally: it throws whatever p_2.e produces from obj and ignores ctx.
    throw androidx.datastore.preferences.protobuf.p_2.e(obj);
  }
}
