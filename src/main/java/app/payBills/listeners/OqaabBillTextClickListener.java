/*
 * Click handler that reads the current text of the search input and passes it, possibly empty, to
 * the fragment's searchForSubscribers(); the editor-action listener does the same from the
 * keyboard.
 */
package app.payBills.listeners;

import af.hesab.app.view.fragment.payBills.PayOqaabBillFragment;

import android.view.View;

public final class OqaabBillTextClickListener implements View.OnClickListener {
    public final PayOqaabBillFragment fragment;

    public OqaabBillTextClickListener(PayOqaabBillFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onClick(View v) {
        fragment.searchForSubscribers(fragment.binding.searchInput.getEditableText()
                                     .toString());
    }
}
