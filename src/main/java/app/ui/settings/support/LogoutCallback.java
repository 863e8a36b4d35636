/*
 * Confirmation callback for logging out. onConfirm signs out of FirebaseAuth, removes five entries
 * from a private preferences file, then starts a fresh MainActivity and finishes the current one;
 * onCancel does nothing.
 */
package app.ui.settings.support;

import af.hesab.app.MainActivity;
import af.hesab.app.view.fragment.settings.SettingsFragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.firebase.auth.FirebaseAuth;

import app.callbacks.PaymentActionListener;

/**
 * Callback for the logout action.
 */
public class LogoutCallback implements PaymentActionListener {
    public final SettingsFragment fragment;

    public LogoutCallback(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        mAuth.signOut();
        SharedPreferences sharedPreferences = fragment.requireContext()
                .getSharedPreferences("3xyRx7U5VN0PQ", Context.MODE_PRIVATE);
        // One of the removed keys is the one SaveProfileListener reads for its Bearer token, so
        // after this no stored token remains for that header.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove("B2G3Z5ALLA14M");
        editor.remove("HRx44SH4BQ5GJ");
        editor.remove("UQH9J8LM7HRx4");
        editor.remove("J2E3Q5GJI412L");
        editor.remove("H9jRx9U8LM6RN");
        // commit writes to disk synchronously, before the restart below; its boolean result is
        // ignored.
        editor.commit();
        ((MainActivity) fragment.requireActivity()).startActivity(new Intent(fragment.requireActivity(), MainActivity.class));
        ((MainActivity) fragment.requireActivity()).finish();
    }

    /**
     * Cancelling leaves the sign-in state and the stored preference values untouched.
     */
    @Override
    public void onCancel() {
    }
}
