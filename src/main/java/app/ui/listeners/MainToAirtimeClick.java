/*
 * Stateless click handler, shared through INSTANCE, that navigates with actionMainToAirtime and no
 * arguments, using the nav controller found from the clicked view.
 */
package app.ui.listeners;

import androidx.navigation.Navigation;

import af.hesab.app.R;

import android.view.View;


public final class MainToAirtimeClick implements View.OnClickListener {
   public static final MainToAirtimeClick INSTANCE = new MainToAirtimeClick();

   @Override
   public final void onClick(View view) {
      int state = HomeFragment.DEFAULT_STATE;
      Navigation.findNavController(view).navigate(R.id.actionMainToAirtime, null);
   }
}
