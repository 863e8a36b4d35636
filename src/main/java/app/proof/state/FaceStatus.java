package app.proof.state;

/**
 * What the lighting and face checks ask of the user on a Loading state.
 */
public enum FaceStatus {
    READY, HOLD_STILL, TOO_FAR, TOO_CLOSE, TOO_BRIGHT, NO_FACE, ROLL_TOO_LOW, YAW_TOO_HIGH, YAW_TOO_LOW,
    PITCH_TOO_LOW, PITCH_TOO_HIGH
}
