/*
 * Dismiss callback that, once a dialog closes, shows the assign-QR success dialog with the stored
 * result on the fragment held by the response handler.
 */
package app.view.listener.wallet;

import af.hesab.app.view.fragment.wallet.AssignQRFragment;

import app.callbacks.DismissListener;

public final class AssignQRAccountCallback3 implements DismissListener {
    public final AssignQrResponseHandler handler;
    public final String result;

    public AssignQRAccountCallback3(AssignQrResponseHandler assignQrResponseHandler, String result) {
        this.handler = assignQrResponseHandler;
        this.result = result;
    }

    @Override
    public final void onDismiss() {
        // The fragment is read through handler when the dismiss fires, not at construction.
        AssignQRFragment.showSuccessDialog(this.handler.fragment, this.result);
    }
}
