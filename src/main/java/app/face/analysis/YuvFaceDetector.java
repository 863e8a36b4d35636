/*
 * Wraps another detector of the same type. For each frame, it builds a Bitmap by JPEG-encoding the
 * frame bytes as NV21 at quality 100 and decoding them again. It rotates that bitmap 270 degrees
 * and keeps it in bitmap. It then returns the delegate's detections for the unchanged frame. Its
 * other two overrides forward to the delegate.
 */
package app.face.analysis;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.util.SparseArray;

import d.i.a.b.s.b;
import d.i.a.b.s.d_2;

import java.io.ByteArrayOutputStream;

public final class YuvFaceDetector extends b<d.i.a.b.s.i.b> {

    public b<d.i.a.b.s.i.b> delegate;

    public Bitmap bitmap;

    @Override
    public SparseArray<d.i.a.b.s.i.b> a(d_2 frame) {
        // frame.a.a and frame.a.b go into the width and height slots of YuvImage, and the same
        // pair bounds the compressed Rect, so the whole frame is encoded.
        YuvImage yuvImage = new YuvImage(frame.a().array(),
                ImageFormat.NV21, frame.a.a, frame.a.b, null);

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        yuvImage.compressToJpeg(new Rect(0, 0,
                frame.a.a,  frame.a.b), 100, outputStream);

        byte[] byteArray = outputStream.toByteArray();
        bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);

        Matrix matrix = new Matrix();
        matrix.postRotate(270);
        // Rotating by 270 swaps the dimensions, so a 640x480 frame becomes a 480x640 bitmap; the
        // bitmap field holds the rotated copy.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);

        return delegate.a(frame);

    }

    @Override
    public boolean b() {
        return delegate.b();
    }

    @Override
    public boolean e(int i) {
        return delegate.e(i);
    }

    public YuvFaceDetector(b<d.i.a.b.s.i.b> delegate) {
        this.delegate = delegate;
    }
}
