/*
 * Click handler that opens an information dialog with the cash-in help string, built from the
 * fragment's context on each click.
 */
package app.view.listener.wallet;

import af.hesab.app.R;
import af.hesab.app.view.fragment.wallet.CashInFragment;

import android.view.View;

import app.dialogs.InfoDialog;

public final class CashInInfoClickListener implements View.OnClickListener {
    public final CashInFragment fragment;

    public CashInInfoClickListener(CashInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        new InfoDialog(fragment.requireContext(), fragment.requireContext().getResources().getString(R.string.info_cash_in)).show();
    }
}
