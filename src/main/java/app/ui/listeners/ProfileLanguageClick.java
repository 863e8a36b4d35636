/*
 * Shared singleton click listener that navigates from the tapped view to the language screen via
 * actionMainToLanguage, with no arguments.
 */
package app.ui.listeners;

import androidx.navigation.Navigation;

import af.hesab.app.R;

import android.view.View;


public final class ProfileLanguageClick implements View.OnClickListener {
    public static final ProfileLanguageClick INSTANCE = new ProfileLanguageClick();

    @Override
    public final void onClick(View view) {
        Navigation.findNavController(view).navigate(R.id.actionMainToLanguage, null);
    }
}
