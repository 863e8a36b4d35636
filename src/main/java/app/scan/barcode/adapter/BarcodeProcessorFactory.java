/*
 * Builds one BarcodeProcessor per tracked item for a Mobile Vision MultiProcessor, and each one
 * forwards detections to the same listener given at construction.
 */
package app.scan.barcode.adapter;

import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;

import app.scan.barcode.BarcodeListener;

public final class BarcodeProcessorFactory implements MultiProcessor.Factory {
    public final BarcodeListener listener;

    @Override
    public Tracker create(Object barcode) {
         return new BarcodeProcessor(listener);
    }

    public BarcodeProcessorFactory(BarcodeListener handler) {
        listener = handler;
    }

}
