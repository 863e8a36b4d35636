/*
 * Wraps another face detector and passes detection, focus, operational and release calls through
 * to it. On each detect it also keeps, in lastBitmap, a JPEG-decoded copy of the frame's grayscale
 * data rotated by 270 degrees. FaceGuidanceDetector reads that bitmap to size faces and to attach
 * images to results, while detection itself still runs on the unrotated frame.
 */
package app.face.capture

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.util.SparseArray
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.face.Face
import java.io.ByteArrayOutputStream

class FrameRotatingDetector(private val mDelegate: Detector<Face>) : Detector<Face>() {
    var lastBitmap: Bitmap? = null

    override fun detect(frame: Frame): SparseArray<Face> {
        val buffer = frame.grayscaleImageData
        val size = frame.metadata!!
        // The grayscale buffer is read as NV21 at the frame's metadata size and compressed at
        // quality 100 so that BitmapFactory can decode it.
        val image= YuvImage(
            buffer.array(), ImageFormat.NV21,
            size.width, size.height, null)

        val stream = ByteArrayOutputStream()
        image.compressToJpeg(Rect(0, 0, size.width, size.height), 100, stream)
        val data = stream.toByteArray()

        var bm = BitmapFactory.decodeByteArray(data, 0, data.size)
        lastBitmap = bm
        val matrix = Matrix()
        matrix.postRotate(270f)
        val rotatedBitmap = Bitmap.createBitmap(bm, 0, 0, bm.width, bm.height, matrix, true)
        lastBitmap = rotatedBitmap


        return mDelegate.detect(frame)
    }

    override fun isOperational(): Boolean {
        return mDelegate.isOperational
    }

    override fun setFocus(id: Int): Boolean {
        return mDelegate.setFocus(id)
    }

    override fun release() {
        super.release()
        mDelegate.release()
    }
}
