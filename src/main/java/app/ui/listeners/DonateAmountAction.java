/*
 * Dismiss listener that reaches the donate fragment through the AccountsCallback's fragment field
 * and, once the dialog closes, calls loadOrganizationAccounts with the amount captured at
 * construction.
 */
package app.ui.listeners;

import af.hesab.app.view.fragment.DonateFragment;

import app.callbacks.DismissListener;

public final class DonateAmountAction implements DismissListener {
   public final int amount;
   public final DonateFragment.AccountsCallback holder;

   public DonateAmountAction(DonateFragment.AccountsCallback holder, int amount) {
      this.holder = holder;
      this.amount = amount;
   }

   @Override
   public final void onDismiss() {
      DonateFragment.AccountsCallback callback = this.holder;
      int selectedAmount = this.amount;
      DonateFragment donateFragment = callback.fragment;
      int value = DonateFragment.DEFAULT_VALUE;
      // The amount is fixed when the listener is built; one created with 500 always passes 500.
      donateFragment.loadOrganizationAccounts(selectedAmount);
   }
}
