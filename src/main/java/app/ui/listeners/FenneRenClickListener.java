package app.ui.listeners;

import androidx.navigation.Navigation;

import af.hesab.app.R;

import android.view.View;

/**
 * Navigates from the main screen to the pay store screen.
 */
public final class FenneRenClickListener implements View.OnClickListener {
    /**
     * Holds no state, so one shared instance serves every click.
     */
    public static final FenneRenClickListener INSTANCE = new FenneRenClickListener();

    @Override
    public final void onClick(View v) {
        Navigation.findNavController(v).navigate(R.id.actionMainToFenneRen, null);
    }
}
