package app.ui.listeners;

import af.hesab.app.R;

import android.view.View;

import d.e.a.a.a;

/**
 * Holds no state, so one shared INSTANCE serves every view.
 */
public final class MainToWalletClick implements View.OnClickListener {
   public static final MainToWalletClick INSTANCE = new MainToWalletClick();

   @Override
   public final void onClick(View view) {
      int state = HomeFragment.DEFAULT_STATE;
      a.q0(i.h.b.e.w(view), R.id.actionMainToWallet, null);
   }
}
