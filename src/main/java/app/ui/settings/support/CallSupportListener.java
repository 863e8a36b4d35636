/*
 * Handles a tap that phones the support line. It checks CALL_PHONE against the fragment's context
 * and then either asks for that permission or starts a direct call from the host activity, so a
 * tap without the permission never dials.
 */
package app.ui.settings.support;

import androidx.core.content.ContextCompat;
import af.hesab.app.view.fragment.settings.CustomerSupportSettings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Dials the help line, requesting the call permission when it is missing.
 */
public final class CallSupportListener implements View.OnClickListener {

    public final CustomerSupportSettings settings;

    public CallSupportListener(CustomerSupportSettings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        CustomerSupportSettings fragment = settings;
        boolean hasCallPermission =
                ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.CALL_PHONE") == 0;

        // A result of 0 is PackageManager.PERMISSION_GRANTED. When the permission is missing, the
        // fragment's permission callback gets request code 1011 and this click returns without
        // dialing.
        if (!hasCallPermission) {
            fragment.requestPermissions(new String[]{"android.permission.CALL_PHONE"}, 1011);
            return;
        }

        Intent callIntent = new Intent("android.intent.action.CALL");
        callIntent.setData(Uri.parse("tel:5550100"));
        fragment.requireActivity().startActivity(callIntent);
    }
}
