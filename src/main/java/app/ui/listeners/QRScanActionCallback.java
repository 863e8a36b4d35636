package app.ui.listeners;

import af.hesab.app.view.fragment.QRScannerFragment;
import af.hesab.app.view.fragment.QRScannerFragment$ScanCallback;

import app.callbacks.DismissListener;

/**
 * Sends the scanned value to the scanner's outer fragment on dismiss.
 */
public final class QRScanActionCallback implements DismissListener {
    public final QRScannerFragment$ScanCallback scanner;
    public final String scannedValue;

    @Override
    public final void onDismiss() {
        QRScannerFragment$ScanCallback scanner = this.scanner;
        String scannedValue = this.scannedValue;

        // this$0 is the QRScannerFragment that owns the scan callback.
        QRScannerFragment fragment = scanner.this$0;
        int DEFAULT_VALUE = QRScannerFragment.DEFAULT_VALUE;
        fragment.sendQrCode(scannedValue);
    }

    public QRScanActionCallback(QRScannerFragment$ScanCallback scanner, String scannedValue) {
        this.scanner = scanner;
        this.scannedValue = scannedValue;
    }
}
