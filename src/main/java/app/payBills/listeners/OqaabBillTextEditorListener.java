/*
 * Editor-action listener that runs the same subscriber search as the click listener, using the
 * search input's text, for any action id or key event.
 */
package app.payBills.listeners;

import af.hesab.app.view.fragment.payBills.PayOqaabBillFragment;

import android.view.KeyEvent;
import android.widget.TextView;

public final class OqaabBillTextEditorListener implements TextView.OnEditorActionListener {
    public final PayOqaabBillFragment fragment;

    public OqaabBillTextEditorListener(PayOqaabBillFragment fragment) {this.fragment = fragment;}

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        fragment.searchForSubscribers(fragment.binding.searchInput.getEditableText()
                                     .toString());
        // Returning true marks every editor action as consumed, so the keyboard's default action
        // does not run.
        return true;
    }
}
