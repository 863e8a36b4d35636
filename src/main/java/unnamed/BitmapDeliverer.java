/*
 * Wraps a no-argument Kotlin function that passes the bitmap held in a Ref.ObjectRef to a
 * FrameDetector's onBitmap and returns Unit. The holder is read when invoke runs, so the bitmap
 * most recently stored in it is the one delivered.
 */
package unnamed;

import android.graphics.Bitmap;

import app.scan.FrameDetector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class BitmapDeliverer extends Lambda implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final Object callback;
    public final Object holder;

    public BitmapDeliverer(int kind, Object callback, Object holder) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.kind = kind;
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((FrameDetector)callback).onBitmap((Bitmap)((Ref.ObjectRef)holder).element);
                return Unit.INSTANCE;
            case 1:
                ((FrameDetector)callback).onBitmap((Bitmap)((Ref.ObjectRef)holder).element);
                return Unit.INSTANCE;
            case 2:
                ((FrameDetector)callback).onBitmap((Bitmap)((Ref.ObjectRef)holder).element);
                return Unit.INSTANCE;
            // Any kind other than 0, 1 or 2 throws a NullPointerException.
            default:
                throw null;
        }
    }
}
