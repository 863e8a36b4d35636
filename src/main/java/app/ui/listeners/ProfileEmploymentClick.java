package app.ui.listeners;

import af.hesab.app.R;

import android.view.View;

import d.e.a.a.a;

/**
 * Stateless, so the one shared INSTANCE navigates with actionMainToEmploymentFrom.
 */
public final class ProfileEmploymentClick implements View.OnClickListener {
    public static final ProfileEmploymentClick INSTANCE = new ProfileEmploymentClick();

    @Override
    public final void onClick(View view) {
        a.q0(i.h.b.e.w(view), R.id.actionMainToEmploymentFrom, null);
    }
}
