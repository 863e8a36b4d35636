/*
 * Mutable holder for one face reading: the face, its tracking id (default -1), a guidance status
 * (default NONE) and an image.
 */
package app.capture.face.result;

import android.graphics.Bitmap;

public final class FaceResult {

    public com.google.android.gms.vision.face.Face face;
    public int trackingId = -1;
    public FaceStatus status = FaceStatus.NONE;
    public Bitmap image;

}
