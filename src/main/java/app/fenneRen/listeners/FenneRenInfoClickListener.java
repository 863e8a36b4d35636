/*
 * Click handler that opens an InfoDialog with the info_pay_store text, resolving both context and
 * string through the fragment; requireContext() throws if the fragment is not attached.
 */
package app.fenneRen.listeners;

import af.hesab.app.R;
import af.hesab.app.view.fragment.fenneRen.FenneRenFragment;

import android.view.View;

import java.util.Objects;

import app.dialogs.InfoDialog;

public final class FenneRenInfoClickListener implements View.OnClickListener {
    public final FenneRenFragment fragment;

    public FenneRenInfoClickListener(FenneRenFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(fragment);
        new InfoDialog(fragment.requireContext(),
            fragment.requireContext().getResources().getString(R.string.info_pay_store)
        ).show();
    }
}
