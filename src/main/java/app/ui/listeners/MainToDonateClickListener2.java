/*
 * Stateless click handler shared through INSTANCE that navigates from the clicked view's
 * controller along the main-to-donate action, passing no arguments.
 */
package app.ui.listeners;

import androidx.navigation.Navigation;

import af.hesab.app.R;

import android.view.View;


public final class MainToDonateClickListener2 implements View.OnClickListener {
    public static final MainToDonateClickListener2 INSTANCE = new MainToDonateClickListener2();

    @Override
    public final void onClick(View view) {
        int i2 = HomeFragment.DEFAULT_STATE;
        Navigation.findNavController(view).navigate(R.id.actionMainToDonate, null);
    }
}
