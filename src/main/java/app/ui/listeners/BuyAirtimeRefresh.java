/*
 * Dismiss listener that calls refresh on the airtime fragment once the dialog it is attached to
 * closes; it keeps nothing but the fragment reference.
 */
package app.ui.listeners;

import af.hesab.app.view.fragment.BuyAirtimeFragment;

import app.callbacks.DismissListener;

public final class BuyAirtimeRefresh implements DismissListener {
   public final BuyAirtimeFragment fragment;

   public BuyAirtimeRefresh(BuyAirtimeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onDismiss() {
      BuyAirtimeFragment airtimeFragment = this.fragment;
      int index = BuyAirtimeFragment.DEFAULT_INDEX;
      airtimeFragment.refresh();
   }
}
