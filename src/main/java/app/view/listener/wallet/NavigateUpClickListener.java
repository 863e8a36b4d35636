package app.view.listener.wallet;

import android.view.View;

/**
 * Stateless, so the one shared instance can serve any number of views.
 */
public final class NavigateUpClickListener implements View.OnClickListener {
    public static final NavigateUpClickListener instance = new NavigateUpClickListener();

    @Override
    public void onClick(View view) {
        androidx.navigation.Navigation.findNavController(view).navigateUp();
    }
}
