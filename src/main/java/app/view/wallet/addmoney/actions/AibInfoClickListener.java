/*
 * Shows an information dialog about adding funds through AIB each time the bound view is clicked,
 * using the fragment's context and its info_aib_add_funds string.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.R;
import af.hesab.app.view.fragment.wallet.addMoney.AddAibMoneyFragment;
import app.dialogs.InfoDialog;

import android.view.View;

import java.util.Objects;

public final class AibInfoClickListener implements View.OnClickListener {
    public final AddAibMoneyFragment fragment;

    public AibInfoClickListener(AddAibMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        AddAibMoneyFragment fragment = this.fragment;
        // A null fragment fails here; requireContext afterwards throws IllegalStateException if
        // the fragment is no longer attached.
        Objects.requireNonNull(fragment);
        (new InfoDialog(fragment.requireContext(), fragment.resources.getString(R.string.info_aib_add_funds))).show();
    }
}
