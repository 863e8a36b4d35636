/*
 * Lists the states a face check can report, starting with NONE.
 */
package app.scan.result;

public enum FaceStatus {
    NONE,
    FACE_TOO_FAR,
    FACE_TOO_CLOSE,
    FACE_GOOD_DISTANCE,
    FACE_MOVED,
    FACE_NOT_IN_FRAME,
}
