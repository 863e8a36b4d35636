/*
 * Dismiss action that sends a scanned QR value again. When the dialog closes, it calls sendQrCode
 * with the captured value on the fragment owned by the given scanner callback.
 */
package app.ui.listeners;

import af.hesab.app.view.fragment.QRScannerFragment;

import app.callbacks.DismissListener;

public final class QRScanActionCallback implements DismissListener {
    public final QRScannerFragment.QrCodeCallback scanner;
    public final String scannedValue;

    @Override
    public final void onDismiss() {
        QRScannerFragment.QrCodeCallback scanner = this.scanner;
        String scannedValue = this.scannedValue;

        QRScannerFragment fragment = scanner.fragment;
        int DEFAULT_VALUE = QRScannerFragment.DEFAULT_VALUE;
        fragment.sendQrCode(scannedValue);
    }

    public QRScanActionCallback(QRScannerFragment.QrCodeCallback scanner, String scannedValue) {
        this.scanner = scanner;
        this.scannedValue = scannedValue;
    }
}
