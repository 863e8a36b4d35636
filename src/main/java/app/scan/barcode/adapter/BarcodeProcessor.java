package app.scan.barcode.adapter;

import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

import app.scan.barcode.BarcodeListener;

public final class BarcodeProcessor extends Tracker {
    public final BarcodeListener listener;

    @Override
    public void onNewItem(int code, Object barcode) {
        Barcode item = (Barcode) barcode;
        // Null items and items whose format is not 2048 (PDF417) are dropped. Only matching items reach the
        // listener, with their raw value.
        if (item != null && item.format == 2048) {
            BarcodeListener target = listener;
            String value = item.rawValue;
            target.onBarcodeDetected(value);
        }

    }

    public BarcodeProcessor(BarcodeListener mBarcodeUpdateListener) {
        listener = mBarcodeUpdateListener;
    }
}
