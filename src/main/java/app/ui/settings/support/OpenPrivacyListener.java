/*
 * Opens the privacy-policy page: the URL comes from the support_privacy string resource, goes into
 * an ACTION_VIEW intent, and is launched through an untitled chooser started from the fragment.
 */
package app.ui.settings.support;

import af.hesab.app.R;
import af.hesab.app.view.fragment.settings.CustomerSupportSettings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the privacy-policy page through an app chooser.
 */
public final class OpenPrivacyListener implements View.OnClickListener {

    public final CustomerSupportSettings settings;

    public OpenPrivacyListener(CustomerSupportSettings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View view) {
        CustomerSupportSettings fragment = settings;
        // The chooser makes the system offer the matching apps each time rather than using a saved
        // default.
        fragment.startActivity(Intent.createChooser(
                new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.support_privacy))),
                null));
    }
}
