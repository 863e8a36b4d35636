package app.view.listener.wallet;

import af.hesab.app.view.fragment.wallet.AssignQRFragment;
import af.hesab.app.view.fragment.wallet.AssignQRFragment.Owner;
import app.callbacks.DismissListener;

/**
 * On dismiss, calls submitPhoneAssignment on the owner's fragment. The fragment is read when the
 * dismiss fires, not at construction.
 */
public final class AssignQRCallback implements DismissListener {
    public final Owner owner;

    public AssignQRCallback(Owner owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        AssignQRFragment fragment = this.owner.fragment;
        fragment.submitPhoneAssignment();
    }
}
