package app.scan.barcode.adapter;

import d.i.a.b.s.f_2;

import app.scan.barcode.BarcodeListener;

public final class BarcodeProcessor extends f_2 {
    public final BarcodeListener listener;

    @Override
    public void c(int code, Object barcode) {
        d.i.a.b.s.g.a item = (d.i.a.b.s.g.a) barcode;
        // Null items and items whose a_4 is not 2048 are dropped. Only matching items reach the
        // listener, with their b value.
        if (item != null && item.a_4 == 2048) {
            BarcodeListener target = listener;
            String value = item.b;
            target.onBarcodeDetected(value);
        }

    }

    public BarcodeProcessor(BarcodeListener mBarcodeUpdateListener) {
        listener = mBarcodeUpdateListener;
    }
}
