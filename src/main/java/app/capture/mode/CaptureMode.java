/*
 * Names the three capture modes: default, data capture and authentication.
 */
package app.capture.mode;

public enum CaptureMode {

    Default,
    DataCapture,
    Authentication
}
