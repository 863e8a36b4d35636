package app.dialogs;

import android.view.View;

import java.util.Locale;

public final class EnglishLocaleListener implements View.OnClickListener {
    public final LanguageChooserSheet fragment;

    @Override
    public final void onClick(View v) {
        LanguageChooserSheet fragment = this.fragment;
        ((d.c.a.c) fragment.t0()).w(Locale.ENGLISH);
        fragment.F0();
    }

    public EnglishLocaleListener(LanguageChooserSheet fragment) {
        this.fragment = fragment;
    }
}
