package app.ui.listeners;

import af.hesab.app.R;

import android.view.View;

import d.e.a.a.a;

/**
 * Same action as MainToAirtimeClick. It holds no state, so one shared INSTANCE serves all buttons.
 */
public final class MainToAirtimeButtonClick implements View.OnClickListener {
   public static final MainToAirtimeButtonClick INSTANCE = new MainToAirtimeButtonClick();

   @Override
   public final void onClick(View view) {
      int state = HomeFragment.DEFAULT_STATE;
      a.q0(i.h.b.e.w(view), R.id.actionMainToAirtime, null);
   }
}
