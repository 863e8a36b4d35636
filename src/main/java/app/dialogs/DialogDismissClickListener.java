/*
 * Dismisses the success sheet when the attached view is clicked and does nothing else.
 */
package app.dialogs;

import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final SuccessSheet fragment;

    public DialogDismissClickListener(SuccessSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.dismiss();
    }
}
