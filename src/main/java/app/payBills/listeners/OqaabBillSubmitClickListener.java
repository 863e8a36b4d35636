/*
 * Click handler that calls the fragment's goBack() with its root view and then hides the soft
 * keyboard from that same view; it sends no request of its own.
 */
package app.payBills.listeners;

import af.hesab.app.view.fragment.payBills.PayOqaabBillFragment;

import android.view.View;

import app.util.AppUtils;

public final class OqaabBillSubmitClickListener implements View.OnClickListener {
    public final PayOqaabBillFragment fragment;

    public OqaabBillSubmitClickListener(PayOqaabBillFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onClick(View v) {
        fragment.goBack(fragment.binding.getRoot());
        AppUtils.hideKeyboard(fragment.binding.getRoot());
    }
}
