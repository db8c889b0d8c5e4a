// Stand-in for com.google.mlkit.vision.barcode.internal.BarcodeSource (obfuscated name).
package h8;

public interface BarcodeSource {
    /** getRawValue. */
    String l();
}
