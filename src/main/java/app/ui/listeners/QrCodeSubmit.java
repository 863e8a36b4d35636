package app.ui.listeners;

import af.hesab.app.view.fragment.QRScannerFragment;

import app.callbacks.DismissListener;

import d.e.a.a.a;

import org.json.JSONObject;

/**
 * After the dialog closes, hands the scanned text to the scanner fragment inside a one-field
 * qrcode object.
 */
public final class QrCodeSubmit implements DismissListener {
   public final QRScannerFragment.QrCodeCallback outer;
   public final String qrText;

   public QrCodeSubmit(QRScannerFragment.QrCodeCallback outer, String qrText) {
      this.outer = outer;
      // Kept raw here; quoting happens only when the payload is built.
      this.qrText = qrText;
   }

   @Override
   public final void onDismiss() {
      QRScannerFragment.QrCodeCallback callback = this.outer;
      String text = this.qrText;
      QRScannerFragment scannerFragment = callback.fragment;
      // the scanned text is quoted so that it cannot break out of the JSON string
      String payload = a.F("{\"qrcode\": ", JSONObject.quote(text), "}");
      int value = QRScannerFragment.DEFAULT_VALUE;
      scannerFragment.sendQrCode(payload);
   }
}
