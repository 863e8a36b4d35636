package app.ui.listeners;

import af.hesab.app.R;

import android.view.View;

import d.e.a.a.a;

/**
 * Stateless handler shared through INSTANCE. It keeps no view or fragment reference.
 */
public final class MainToWalletClickListener implements View.OnClickListener {
    public static final MainToWalletClickListener INSTANCE = new MainToWalletClickListener();

    @Override
    public final void onClick(View view) {
        int i2 = HomeFragment.DEFAULT_STATE;
        a.q0(i.h.b.e.w(view), R.id.actionMainToWallet, null);
    }
}
