/*
 * Callback pair with no arguments: one confirms and one cancels.
 */
package app.callbacks;

public interface PaymentActionListener {
    void onConfirm();
    void onCancel();
}
