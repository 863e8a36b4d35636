package app.sensor;

/**
 * Extends Throwable directly, so it is checked and callers must catch or declare it.
 */
public class SensorUnavailableException extends Throwable {
}
