package app.scan.barcode.adapter;

import d.i.a.b.s.e;
import d.i.a.b.s.f_2;

import app.scan.barcode.BarcodeListener;

public final class BarcodeProcessorFactory implements e.a {
    public final BarcodeListener listener;

    @Override
    public f_2 create(Object barcode) {
         return new BarcodeProcessor(listener);
    }

    public BarcodeProcessorFactory(BarcodeListener handler) {
        listener = handler;
    }

}
