/*
 * Callback contract for capture updates: a text message and an integer progress value.
 */
package app.ui.imaging;

public interface CaptureListener {
    void onMessage(String str);

    void onProgress(int i);
}
