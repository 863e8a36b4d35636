/*
 * Dismisses the failure sheet on click and does nothing else; unlike the sheet's action button, it
 * runs no callback.
 */
package app.dialogs;

import android.view.View;

public final class SheetDismissClickListener implements View.OnClickListener {
    public final FailureSheet fragment;

    public SheetDismissClickListener(FailureSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.dismiss();
    }
}
