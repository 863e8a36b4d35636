/*
 * Click handler that shows an InfoDialog with the info_pay_single_store text, built from
 * PaySingleStoreFragment's context.
 */
package app.fenneRen.listeners;

import af.hesab.app.R;
import af.hesab.app.view.fragment.fenneRen.PaySingleStoreFragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.dialogs.InfoDialog;

public final class InfoClickListener implements View.OnClickListener {
    public final PaySingleStoreFragment fragment;

    public InfoClickListener(PaySingleStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only requireContext is needed, which throws if the fragment is not attached at click
        // time.
        Fragment fragment = this.fragment;
        new InfoDialog(fragment.requireContext(), fragment.requireContext().getResources().getString(R.string.info_pay_single_store)).show();
    }
}
