package app.ui;

/** The screen that shows a claim session; the session finishes it when the claim ends. */
public interface CaptureActivityHost {
    void finish();
}
