package app.ui.listeners;

import android.view.View;

import app.util.AppUtils;

public final class ProfileBackClick implements View.OnClickListener {
    public static final ProfileBackClick INSTANCE = new ProfileBackClick();

    @Override
    public final void onClick(View view) {
        // Stateless shared INSTANCE; the action comes from AppUtils.getUpdateProfileAction().
        i.h.b.e.w(view).f(AppUtils.getUpdateProfileAction());
    }
}
