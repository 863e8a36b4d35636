package app.view.wallet.addmoney.actions;

import android.os.Bundle;

/**
 * The arguments of the Aib add-money screen: the same four as the Stripe screen's (account,
 * accountNumber, amount, telecomeId), read through AddStripeMoneyFragmentArgs.
 */
public class AddAibMoneyFragmentArgs {

    public static AddStripeMoneyFragmentArgs fromBundle(Bundle bundle) {
        return AddStripeMoneyFragmentArgs.fromBundle(bundle);
    }
}
