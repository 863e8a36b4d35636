package app.payBills.listeners;

import af.hesab.app.view.fragment.payBills.PayTaxesFragment;

import android.view.View;

import app.util.AppUtils;

public final class TaxesHideKeyboardClickListener implements View.OnClickListener {

    private final PayTaxesFragment fragment;

    public TaxesHideKeyboardClickListener(PayTaxesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // Both steps use the binding's d_5 view; the clicked view is not used.
        i.h.b.e.w(fragment.binding.d_5).g();
        AppUtils.hideKeyboard(fragment.binding.d_5);
    }

}
