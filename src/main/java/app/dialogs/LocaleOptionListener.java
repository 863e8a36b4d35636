/*
 * Click handler that switches the host activity to the locale returned by
 * AppUtils.getPashtoLocale() and closes the language sheet. The cast requires the host to be a
 * LocaleAwareCompatActivity.
 */
package app.dialogs;

import com.zeugmasolutions.localehelper.LocaleAwareCompatActivity;

import android.view.View;

import app.util.AppUtils;

public final class LocaleOptionListener implements View.OnClickListener {
    public final LanguageChooserSheet fragment;

    @Override
    public final void onClick(View v) {
        LanguageChooserSheet fragment = this.fragment;
        ((LocaleAwareCompatActivity) fragment.requireActivity()).updateLocale(AppUtils.getPashtoLocale());
        fragment.dismiss();
    }

    public LocaleOptionListener(LanguageChooserSheet fragment) {
        this.fragment = fragment;
    }
}
