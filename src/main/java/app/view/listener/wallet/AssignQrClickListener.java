/*
 * Click handler that ignores which view was clicked and forwards every click to the fragment's
 * assignMobile method.
 */
package app.view.listener.wallet;

import af.hesab.app.view.fragment.wallet.AssignQRFragment;

import android.view.View;

public final class AssignQrClickListener implements View.OnClickListener {
    public final AssignQRFragment fragment;

    public AssignQrClickListener(AssignQRFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.assignMobile();
    }
}
