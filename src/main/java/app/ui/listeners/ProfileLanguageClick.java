package app.ui.listeners;

import af.hesab.app.R;

import android.view.View;

import d.e.a.a.a;

public final class ProfileLanguageClick implements View.OnClickListener {
    public static final ProfileLanguageClick INSTANCE = new ProfileLanguageClick();

    @Override
    public final void onClick(View view) {
        // Stateless shared INSTANCE; navigates with actionMainToLanguage.
        a.q0(i.h.b.e.w(view), R.id.actionMainToLanguage, null);
    }
}
