/*
 * Click handler that opens an InfoDialog with the tag-bills help text, loaded through the
 * PaySingleTagBillFragment's context.
 */
package app.payBills.listeners;

import af.hesab.app.R;
import af.hesab.app.view.fragment.payBills.PaySingleTagBillFragment;

import android.view.View;

import app.dialogs.InfoDialog;

import java.util.Objects;

public final class PaySingleTagBillInfoClickListener
        implements View.OnClickListener {
    public final PaySingleTagBillFragment fragment;

    @Override
    public final void onClick(View view) {
        PaySingleTagBillFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // Both the dialog and the string use requireContext(), which throws IllegalStateException
        // when the fragment is detached.
        new InfoDialog(fragment.requireContext(),
                fragment.requireContext().getResources().getString(R.string.info_tag_bills)).show();

    }

    public PaySingleTagBillInfoClickListener(PaySingleTagBillFragment fragment) {

        this.fragment = fragment;
    }
}
