/*
 * Stateless click handler, shared through INSTANCE, that navigates with actionMainToWallet and no
 * arguments, using the nav controller found from the clicked view.
 */
package app.ui.listeners;

import androidx.navigation.Navigation;

import af.hesab.app.R;

import android.view.View;


public final class MainToWalletClick implements View.OnClickListener {
   public static final MainToWalletClick INSTANCE = new MainToWalletClick();

   @Override
   public final void onClick(View view) {
      int state = HomeFragment.DEFAULT_STATE;
      Navigation.findNavController(view).navigate(R.id.actionMainToWallet, null);
   }
}
