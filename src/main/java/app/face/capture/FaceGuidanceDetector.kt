/*
 * Turns face-tracking updates into capture guidance and hands each one to the listener as a
 * FaceResult. The init block builds a classifying, tracking detector limited to the prominent
 * face, wraps it in FrameRotatingDetector, and feeds this tracker through a
 * LargestFaceFocusingProcessor. Each onUpdate refreshes eye state, then tests face size against
 * the latest frame bitmap, frame bounds, head angle and movement in that order, and reports the
 * first test that fails. A good status posts a CountdownTask on the handler once per run, and any
 * other status cancels posted work and resets the countdown state.
 */
package app.face.capture

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.PointF
import android.os.Handler
import app.capture.face.result.FaceResult
import app.capture.face.result.FaceStatus
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Tracker
import com.google.android.gms.vision.face.Face
import com.google.android.gms.vision.face.FaceDetector
import com.google.android.gms.vision.face.LargestFaceFocusingProcessor
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.min

class FaceGuidanceDetector(
    context: Context,
    val listener: FaceResultCallback?,
    val holdFrames: Int
) :
    Tracker<Face>() {
    val contextRef: WeakReference<Context> = WeakReference(context)
    val owner: Tracker<Face> = this

    var detector: FrameRotatingDetector? = null
    @JvmField var handler: Handler? = null
    /**
     * delayPending and pendingCount are the countdown state: both are set on the first good status
     * of a run, and any other status resets them to false and -1.
     */
    var delayPending = false
    /**
     * Refreshed only while both eyes are open, so frames with a closed eye reuse the previous
     * bitmap.
     */
    var frameBitmap: Bitmap? = null
    var lastFacePoint: Point? = null
    val landmarkPoints: MutableMap<Int, PointF?> = HashMap()
    var leftEyeOpen: Boolean = true
    var rightEyeOpen: Boolean = true
    @JvmField var pendingCount: Int = -1


    init {
        val detectorBuilder = FaceDetector.Builder(contextRef.get())
        detectorBuilder.setLandmarkType(FaceDetector.NO_LANDMARKS)
        detectorBuilder.setClassificationType(FaceDetector.ALL_CLASSIFICATIONS)
        detectorBuilder.setTrackingEnabled(true)
        detectorBuilder.setMode(FaceDetector.ACCURATE_MODE)
        detectorBuilder.setProminentFaceOnly(true)
        detectorBuilder.setMinFaceSize(0.6f)
        val faceDetector = detectorBuilder.build()

        val processor = LargestFaceFocusingProcessor(faceDetector, owner)

        this.detector = FrameRotatingDetector(faceDetector).apply { setProcessor(processor) }
        if (this.handler != null) this.handler!!.removeCallbacksAndMessages(null)
        else this.handler = Handler()
    }

    override fun onNewItem(id: Int, face: Face) {
        // Nothing to do until the face gets updated
    }

    override fun onUpdate(detectionResults: Detector.Detections<Face>, face: Face) {
        // Landmark positions relative to the face bounds
        for (landmark in face.landmarks) {
            val position = landmark!!.position
            landmarkPoints[landmark.type] = PointF(
                (position.x - face.position.x) / face.width,
                (position.y - face.position.y) / face.height)
        }

        // Are eyes open; the previous state stays when the probability was not computed
        if (face.isLeftEyeOpenProbability != Face.UNCOMPUTED_PROBABILITY)
            // A probability of exactly 0.3 counts as closed because the test is strict.
            leftEyeOpen = face.isLeftEyeOpenProbability > 0.3f

        if (face.isRightEyeOpenProbability != Face.UNCOMPUTED_PROBABILITY)
            rightEyeOpen = face.isRightEyeOpenProbability > 0.3f

        if (listener != null) {
            if (leftEyeOpen && rightEyeOpen)
                frameBitmap = detector!!.lastBitmap

            var status = FaceStatus.NONE
            if (frameBitmap != null) {
                var xPos: Float = face.position.x
                var yPos: Float = face.position.y
                var faceWidth: Float = face.width
                var faceHeight: Float = face.height
                val frameWidth = frameBitmap!!.width.toFloat()
                val frameHeight = frameBitmap!!.height.toFloat()
                // This is the share of the frame the face leaves uncovered along its tighter axis.
                // For example, a 360x400 face in a 480x640 frame gives min(0.375, 0.25) = 0.25,
                // which lies inside 0.185..0.315, while a 420-wide face gives 0.125 and counts as
                // too close.
                val boundary =
                    min(1 - faceHeight / frameHeight, 1 - faceWidth / frameWidth)

                if (boundary < 0.185f) status = FaceStatus.FACE_TOO_CLOSE
                else if (boundary > 0.315f) status =
                    FaceStatus.FACE_TOO_FAR else if (xPos < 0 || xPos + faceWidth > frameWidth || yPos < 0 || yPos + faceHeight > frameHeight) status =
                    FaceStatus.FACE_NOT_IN_FRAME else if (abs(face.eulerY) > 15 || abs(
                        face.eulerZ
                    ) > 10
                ) status = FaceStatus.FACE_ANGLE_TOO_SKEWED else {
                    val intXPos = xPos.toInt()
                    val intYPos = yPos.toInt()

                    // The face moved when it left a 10 pixel window around its last position
                    val faceMoved = this.lastFacePoint != null && !(
                            this.lastFacePoint!!.x in (intXPos - 10)..(intXPos + 10) &&
                                    this.lastFacePoint!!.y in (intYPos - 10)..(intYPos + 10)
                            )
                    this.lastFacePoint = Point(intXPos, intYPos)
                    if (faceMoved) status =
                        FaceStatus.FACE_MOVED
                    else {
                        status = FaceStatus.FACE_GOOD_DISTANCE
                    }
                }
            }


            if(status == FaceStatus.FACE_GOOD_DISTANCE) {
                var fr = FaceResult()
                fr.face = face
                fr.status = status
                // Only the first good frame of a run posts the countdown; later good frames report
                // whatever pendingCount holds at that moment.
                if (!delayPending) {
                    delayPending = true
                    pendingCount = holdFrames
                    val workRunnable = CountdownTask(this)
                    this.handler!!.postDelayed(workRunnable, 1000L)
                }
                fr.trackingId = pendingCount
                fr.image = frameBitmap
                listener.onFaceResult(fr)
            } else {
                // Any non-good status clears every pending callback on the handler and the
                // countdown state, so the next good frame starts again from holdFrames.
                this.handler!!.removeCallbacksAndMessages(null)
                this.delayPending = false
                this.pendingCount = -1

                val fr = FaceResult()
                fr.status = status
                listener.onFaceResult(fr)
            }

        }

    }

    /**
     * An empty result signals that the face is gone; this method and onMissing use listener!!, so
     * they need a non-null listener.
     */
    override fun onDone() {
        val emptyResult = FaceResult()
        listener!!.onFaceResult(emptyResult)
    }

    override fun onMissing(detectionResults: Detector.Detections<Face>) {
        val emptyResult = FaceResult()
        listener!!.onFaceResult(emptyResult)
    }


}
