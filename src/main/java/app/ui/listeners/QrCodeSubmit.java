package app.ui.listeners;

import af.hesab.app.view.fragment.QRScannerFragment;

import app.callbacks.DismissListener;

/**
 * After the dialog closes, hands the scanned text to the scanner fragment again.
 */
public final class QrCodeSubmit implements DismissListener {
   public final QRScannerFragment.QrCodeCallback outer;
   public final String qrText;

   public QrCodeSubmit(QRScannerFragment.QrCodeCallback outer, String qrText) {
      this.outer = outer;
      this.qrText = qrText;
   }

   @Override
   public final void onDismiss() {
      QRScannerFragment.QrCodeCallback callback = this.outer;
      String text = this.qrText;
      QRScannerFragment scannerFragment = callback.fragment;
      int value = QRScannerFragment.DEFAULT_VALUE;
      // sendQrCode builds the {"qr_code"} body itself
      scannerFragment.sendQrCode(text);
   }
}
