/*
 * Registers annotated EncodedMessage field tags 1 and 2 with ExceptionLogger at class load; the
 * shared INSTANCE's accept always throws.
 */
package app.common;

import A3.ExceptionLogger;
import z7.ObjectEncoder;

public final class ThrowingEncoderSet4 implements ObjectEncoder {
  public static final ThrowingEncoderSet4 INSTANCE = new ThrowingEncoderSet4();

  static {
    ExceptionLogger.register(ExceptionLogger.annotated(EncodedMessage.class, new EncodedFieldTag(1, EncodeMode.DEFAULT)));
    ExceptionLogger.register(ExceptionLogger.annotated(EncodedMessage.class, new EncodedFieldTag(2, EncodeMode.DEFAULT)));
  }

  @Override
  public final void accept(Object obj, Object ctx) {
    // Throws whatever p_2.e builds from obj; ctx is unused.
    throw androidx.datastore.preferences.protobuf.p_2.e(obj);
  }
}
