/*
 * Callback with one no-argument method, onDismiss, for a dismissal event.
 */
package app.callbacks;

public interface DismissListener {
    void onDismiss();
}
