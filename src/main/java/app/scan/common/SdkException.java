package app.scan.common;

/** The document SDK could not start (e.g. an unreadable credentials file). */
public class SdkException extends Exception {
    public SdkException(String message, Throwable cause) {
        super(message, cause);
    }
}
