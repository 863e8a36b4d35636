package app.core.model;

/**
 * An SDK error: a negative code (-7 crop, -8 memory, -21 low resolution, -26 endpoint...) and its text.
 */
public class ErrorResult {
    public int code;
    public String message;

    public ErrorResult(int code) {
        this.code = code;
    }

    public ErrorResult(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
