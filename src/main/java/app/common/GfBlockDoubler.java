/*
 * Shifts a 16-byte big-endian block left by one bit and, when the dropped top bit was set, XORs
 * 0x87 into the last byte.
 */
package app.common;

/** Doubles a 128-bit block in GF(2^128). */
public abstract class GfBlockDoubler {
  public static byte[] doubleBlock(byte[] src) {
    if (src.length != 16) {
      throw new IllegalArgumentException("value must be a block.");
    }

    final byte[] out = new byte[16];
    for (int i = 0; i < 16; i++) {
      out[i] = (byte) ((src[i] << 1) & 0xfe);
      if (i < 15) {
        out[i] |= (byte) ((src[i + 1] >> 7) & 0x01);
      }
    }
    // src[0] >> 7 sign-extends to 0 or -1, so the mask yields either 0 or 0x87.
    out[15] ^= (byte) ((src[0] >> 7) & 0x87);

    return out;
  }
}
