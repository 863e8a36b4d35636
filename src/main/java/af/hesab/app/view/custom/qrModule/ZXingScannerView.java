package af.hesab.app.view.custom.qrModule;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The QR scanner view of the scan screen: the barcode scanner library's camera view, placed by
 * its layout.
 */
public class ZXingScannerView extends me.dm7.barcodescanner.zxing.ZXingScannerView {

    public ZXingScannerView(Context context) {
        super(context);
    }

    public ZXingScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
