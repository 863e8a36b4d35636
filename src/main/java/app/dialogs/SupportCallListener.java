/*
 * Opens the phone dialer with a fixed number filled in when tapped. ACTION_DIAL only shows the
 * number and does not place the call. Any exception, such as having no dialer app, is swallowed,
 * and the info dialog stays open.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class SupportCallListener implements View.OnClickListener {
    public final InfoDialog dialog;

    @Override
    public final void onClick(View v) {
        Dialog dialog = this.dialog;
        try {
            dialog.getContext().startActivity(new Intent("android.intent.action.DIAL").setData(Uri.parse("tel: 555")));
        } catch (Exception e) {
            // failures to open the dialer are ignored
        }
    }

    public SupportCallListener(InfoDialog dialog) {
        this.dialog = dialog;
    }
}
