package unnamed;

import android.graphics.Bitmap;

import app.scan.FrameDetector;
import n.m_2;
import n.s.c.k_2;
import n.s.c.t_2;

public final class BitmapDeliverer extends k_2 implements n.s.b.a {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final Object callback;
    public final Object holder;

    public BitmapDeliverer(int kind, Object callback, Object holder) {
        super(0);
        this.kind = kind;
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        // All three kinds run identical code.
        switch (kind) {
            case 0:
                ((FrameDetector)callback).onBitmap((Bitmap)((t_2)holder).a);
                return m_2.a;
            case 1:
                ((FrameDetector)callback).onBitmap((Bitmap)((t_2)holder).a);
                return m_2.a;
            case 2:
                ((FrameDetector)callback).onBitmap((Bitmap)((t_2)holder).a);
                return m_2.a;
            default:
                // Throwing null raises a NullPointerException for any kind outside 0 to 2.
                throw null;
        }
    }
}
