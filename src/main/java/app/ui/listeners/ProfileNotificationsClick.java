package app.ui.listeners;

import af.hesab.app.R;

import android.view.View;

import d.e.a.a.a;

public final class ProfileNotificationsClick implements View.OnClickListener {
    public static final ProfileNotificationsClick INSTANCE = new ProfileNotificationsClick();

    @Override
    public final void onClick(View view) {
        // Stateless, so the single INSTANCE is shared by every view it is set on.
        a.q0(i.h.b.e.w(view), R.id.actionMainToNotifications, null);
    }
}
