/*
 * Declares no fields or methods; CaptureHolder creates one instance for each holder.
 */
package app.capture;

public class SessionState {
}
