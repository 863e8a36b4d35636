/*
 * Action button of the failure sheet: it runs the sheet's dismiss callback if one is set,
 * otherwise it resets the button to an iconless "okay" label. The sheet is dismissed in both
 * cases.
 */
package app.dialogs;

import af.hesab.app.R;

import android.view.View;

import app.callbacks.DismissListener;

public final class ConfirmCancelClickListener implements View.OnClickListener {
    public final FailureSheet fragment;

    public ConfirmCancelClickListener(FailureSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FailureSheet fragment = this.fragment;
        DismissListener actionCallback = fragment.actionCallback;
        if (actionCallback != null) {
            actionCallback.onDismiss();
        } else {
            fragment.binding.btnResponseSheetAction.setIcon(null);
            fragment.binding.btnResponseSheetAction.setText(fragment.getResources().getString(R.string.okay));
        }
        fragment.dismiss();
    }
}
