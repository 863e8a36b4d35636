/*
 * Mirrors the card widget's validity into the fragment's isProcessing flag on every input change
 * and ignores the set argument. StripeSubmitClickListener reads that flag when deciding whether to
 * start payment.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.view.fragment.wallet.addMoney.AddStripeMoneyFragment;

import com.stripe.android.view.CardValidCallback;

import java.util.Set;

public final class StripeCardValidCallback implements CardValidCallback {
    public final AddStripeMoneyFragment fragment;

    public StripeCardValidCallback(AddStripeMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onInputChanged(boolean isValid, Set set) {
        fragment.isProcessing = isValid;
    }
}
