// Stand-in for mobile_scanner's barcode result callback (obfuscated name).
package F9;

public interface BarcodeCallback {
    void c(java.util.List barcodes, byte[] image, int width, int height);
}
