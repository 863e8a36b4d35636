/*
 * Starts a direct phone call to the tel URI below when the failure sheet's call button is pressed,
 * asking for CALL_PHONE first if it has not been granted.
 */
package app.dialogs;

import androidx.core.content.ContextCompat;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class CallSupportClickListener implements View.OnClickListener {
    public final FailureSheet fragment;

    public CallSupportClickListener(FailureSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FailureSheet fragment = this.fragment;
        // Zero is PackageManager.PERMISSION_GRANTED, so any other result means the call cannot be
        // placed yet.
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.CALL_PHONE") != 0) {
            // Returns right after asking, so this click places no call; 1011 is the request code
            // that identifies the result.
            fragment.requestPermissions(new String[]{"android.permission.CALL_PHONE"}, 1011);
            return;
        }
        Intent intent = new Intent("android.intent.action.CALL");
        intent.setData(Uri.parse("tel:555"));
        fragment.requireActivity().startActivity(intent);
    }
}
