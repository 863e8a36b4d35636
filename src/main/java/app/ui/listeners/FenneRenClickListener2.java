/*
 * A single shared, stateless click handler that follows actionMainToFenneRen from the clicked
 * view's navigation controller, with no arguments.
 */
package app.ui.listeners;

import androidx.navigation.Navigation;

import af.hesab.app.R;

import android.view.View;


public final class FenneRenClickListener2 implements View.OnClickListener {
    public static final FenneRenClickListener2 INSTANCE = new FenneRenClickListener2();

    @Override
    public final void onClick(View view) {
        Navigation.findNavController(view).navigate(R.id.actionMainToFenneRen, null);
    }
}
