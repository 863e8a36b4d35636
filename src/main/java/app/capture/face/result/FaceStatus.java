/*
 * Guidance states for a detected face: no reading, distance too far, too close or good, moved, out
 * of frame, or angle too skewed.
 */
package app.capture.face.result;

public enum FaceStatus {

    NONE,
    FACE_TOO_FAR,
    FACE_TOO_CLOSE,
    FACE_GOOD_DISTANCE,
    FACE_MOVED,
    FACE_NOT_IN_FRAME,
    FACE_ANGLE_TOO_SKEWED
}
