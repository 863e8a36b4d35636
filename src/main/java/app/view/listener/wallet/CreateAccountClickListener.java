/*
 * Shared, stateless click handler that navigates from the clicked view along
 * actionWalletToCreateAccount with no arguments. INSTANCE is the single copy, created in the
 * static initializer.
 */
package app.view.listener.wallet;

import af.hesab.app.R;

import android.view.View;

public final class CreateAccountClickListener implements View.OnClickListener {
    public static final CreateAccountClickListener INSTANCE;
    @Override
    public final void onClick(final View view) {
        androidx.navigation.Navigation.findNavController(view).navigate(R.id.actionWalletToCreateAccount, null);
    }

    static {
        INSTANCE = new CreateAccountClickListener();
    }
}
