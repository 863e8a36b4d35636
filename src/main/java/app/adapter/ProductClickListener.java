/*
 * On a tap of a subscription row, picks the matching product and the subscription's user. It
 * writes both into PayOqaabBillFragment's subscriptions binding and moves that fragment's motion
 * layout to wallet_select_state.
 */
package app.adapter;

import af.hesab.app.R;
import af.hesab.app.model.OqabSubscription;
import af.hesab.app.view.fragment.payBills.PayOqaabBillFragment;

import android.view.View;

public final class ProductClickListener implements View.OnClickListener {
    public final SubscriptionAdapter.SubscriptionViewHolder holder;

    @Override
    public final void onClick(View view) {
        SubscriptionAdapter.SubscriptionViewHolder subscriptionViewHolder = this.holder;
        // Position 0 does nothing, and later positions are shifted down by one, so row 3 reads
        // product index 2. A null product list also makes the tap do nothing.
        if (subscriptionViewHolder.getAdapterPosition() != 0 && subscriptionViewHolder.adapter.subscription.getProducts() != null) {
            OqabSubscription.Product product = subscriptionViewHolder.adapter.subscription.getProducts().get(subscriptionViewHolder.getAdapterPosition() - 1);
            OqabSubscription.User user = subscriptionViewHolder.adapter.subscription.getUser();
            // The adapter's listener must be a PayOqaabBillFragment, because its binding and
            // motion layout are used directly.
            PayOqaabBillFragment payOqaabBillFragment = (PayOqaabBillFragment) subscriptionViewHolder.adapter.listener;
            payOqaabBillFragment.binding.subscriptionsBinding.setProduct(product);
            payOqaabBillFragment.binding.subscriptionsBinding.setUser(user);
            payOqaabBillFragment.motionLayout.transitionToState(R.id.wallet_select_state);
        }
    }

    public ProductClickListener(SubscriptionAdapter.SubscriptionViewHolder subscriptionViewHolder) {
        this.holder = subscriptionViewHolder;
    }
}
