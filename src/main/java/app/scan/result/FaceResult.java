/*
 * Holds one face check's region, document flag, optional image and status.
 */
package app.scan.result;

import android.graphics.Bitmap;

public class FaceResult {
    public com.google.android.gms.vision.face.Face region;
    public boolean hasDocument = false;
    public Bitmap image = null;
    public FaceStatus status = FaceStatus.NONE;
}
