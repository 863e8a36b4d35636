/*
 * Shared singleton click listener that navigates from the tapped view to the employment form via
 * actionMainToEmploymentFrom, with no arguments.
 */
package app.ui.listeners;

import androidx.navigation.Navigation;

import af.hesab.app.R;

import android.view.View;


public final class ProfileEmploymentClick implements View.OnClickListener {
    public static final ProfileEmploymentClick INSTANCE = new ProfileEmploymentClick();

    @Override
    public final void onClick(View view) {
        Navigation.findNavController(view).navigate(R.id.actionMainToEmploymentFrom, null);
    }
}
