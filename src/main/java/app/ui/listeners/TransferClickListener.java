/*
 * Shared, stateless handler that, on click, follows actionMainToTransfer from the clicked view's
 * navigation controller, with no arguments.
 */
package app.ui.listeners;

import androidx.navigation.Navigation;

import af.hesab.app.R;

import android.view.View;


public final class TransferClickListener implements View.OnClickListener {
    public static final TransferClickListener INSTANCE = new TransferClickListener();

    @Override
    public final void onClick(View view) {
        Navigation.findNavController(view).navigate(R.id.actionMainToTransfer, null);
    }
}
