/*
 * Dismiss listener that reaches the donate fragment through the OrganizationsCallback's fragment
 * field and calls loadOrganizations with no arguments when the dialog closes.
 */
package app.ui.listeners;

import af.hesab.app.view.fragment.DonateFragment;

import app.callbacks.DismissListener;

public final class DonateRetryRunnable implements DismissListener {
   public final DonateFragment.OrganizationsCallback holder;

   public DonateRetryRunnable(DonateFragment.OrganizationsCallback holder) {
      this.holder = holder;
   }

   @Override
   public final void onDismiss() {
      DonateFragment donateFragment = this.holder.fragment;
      int value = DonateFragment.DEFAULT_VALUE;
      donateFragment.loadOrganizations();
   }
}
