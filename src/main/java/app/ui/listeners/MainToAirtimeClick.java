package app.ui.listeners;

import af.hesab.app.R;

import android.view.View;

import d.e.a.a.a;

/**
 * Holds no state, so the single shared INSTANCE can serve every view.
 */
public final class MainToAirtimeClick implements View.OnClickListener {
   public static final MainToAirtimeClick INSTANCE = new MainToAirtimeClick();

   @Override
   public final void onClick(View view) {
      int state = HomeFragment.DEFAULT_STATE;
      a.q0(i.h.b.e.w(view), R.id.actionMainToAirtime, null);
   }
}
