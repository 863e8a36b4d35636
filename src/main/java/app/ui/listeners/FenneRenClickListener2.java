package app.ui.listeners;

import af.hesab.app.R;

import android.view.View;

import d.e.a.a.a;

/**
 * Stateless shared instance. Passes the pay-store action id with null arguments.
 */
public final class FenneRenClickListener2 implements View.OnClickListener {
    public static final FenneRenClickListener2 INSTANCE = new FenneRenClickListener2();

    @Override
    public final void onClick(View view) {
        a.q0(i.h.b.e.w(view), R.id.actionMainToFenneRen, null);
    }
}
