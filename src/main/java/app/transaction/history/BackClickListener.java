/*
 * Stateless click listener shared through the INSTANCE singleton built in the static block; a
 * click navigates up from the NavController that owns the clicked view.
 */
package app.transaction.history;

import af.hesab.app.view.fragment.transactionHistory.SingleTransactionFragment;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
  public static final BackClickListener INSTANCE;

  @Override
  public final void onClick(View view) {
    int defaultValue = SingleTransactionFragment.DEFAULT_VALUE;
    androidx.navigation.Navigation.findNavController(view).navigateUp();
  }

  static {
    BackClickListener listener = new BackClickListener();
    INSTANCE = listener;
  }
}
