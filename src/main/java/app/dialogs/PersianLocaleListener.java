package app.dialogs;

import android.view.View;

import app.util.AppUtils;

public final class PersianLocaleListener implements View.OnClickListener {
    public final LanguageChooserSheet fragment;

    @Override
    public final void onClick(View v) {
        LanguageChooserSheet fragment = this.fragment;
        ((d.c.a.c) fragment.t0()).w(AppUtils.getDariLocale());
        fragment.F0();
    }

    public PersianLocaleListener(LanguageChooserSheet fragment) {
        this.fragment = fragment;
    }
}
