/*
 * Stateless click handler, shared through INSTANCE, that navigates from the main screen with
 * actionMainToAirtime and no arguments, using the clicked view's nav controller.
 */
package app.ui.listeners;

import androidx.navigation.Navigation;

import af.hesab.app.R;

import android.view.View;


public final class MainToAirtimeButtonClick implements View.OnClickListener {
   public static final MainToAirtimeButtonClick INSTANCE = new MainToAirtimeButtonClick();

   @Override
   public final void onClick(View view) {
      int state = HomeFragment.DEFAULT_STATE;
      Navigation.findNavController(view).navigate(R.id.actionMainToAirtime, null);
   }
}
