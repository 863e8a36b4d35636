/*
 * Callback that receives one detected barcode's raw string value from BarcodeProcessor.
 */
package app.scan.barcode;

public interface BarcodeListener {
    void onBarcodeDetected(String value);
}
