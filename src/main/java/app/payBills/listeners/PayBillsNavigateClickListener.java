package app.payBills.listeners;

import af.hesab.app.view.fragment.payBills.PayBillsFragment;

import android.view.View;

import app.util.AppUtils;

import java.util.Objects;

public final class PayBillsNavigateClickListener implements View.OnClickListener {
    public final PayBillsFragment fragment;

    @Override
    public final void onClick(View view) {
        PayBillsFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // Navigation starts from the clicked view, while the keyboard is hidden through the
        // binding's root view.
        i.h.b.e.w(view).g();
        AppUtils.hideKeyboard(fragment.binding.rootView);
    }

    public PayBillsNavigateClickListener(PayBillsFragment fragment) {
        this.fragment = fragment;
    }
}
