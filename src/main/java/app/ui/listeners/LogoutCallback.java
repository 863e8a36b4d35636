/*
 * Confirmation handler for logout, where cancel does nothing. Confirm signs out of Firebase,
 * removes five keys from one shared preferences file and commits. It then starts MainActivity and
 * finishes the current activity.
 */
package app.ui.listeners;

import af.hesab.app.MainActivity;
import af.hesab.app.view.fragment.ProfileFragment;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.firebase.auth.FirebaseAuth;

import app.callbacks.PaymentActionListener;

public class LogoutCallback implements PaymentActionListener {
    public final ProfileFragment fragment;

    public LogoutCallback(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        FirebaseAuth.getInstance().signOut();
        //Clear preferences
        SharedPreferences.Editor editor = fragment.requireContext().getSharedPreferences("3xyRx7U5VN0PQ", 0).edit();
        editor.remove("B2G3Z5ALLA14M");
        editor.remove("HRx44SH4BQ5GJ");
        editor.remove("UQH9J8LM7HRx4");
        editor.remove("J2E3Q5GJI412L");
        editor.remove("H9jRx9U8LM6RN");
        // commit writes synchronously, so the keys are gone before MainActivity starts.
        editor.commit();

        fragment.requireActivity().startActivity(new Intent(fragment.requireActivity(), MainActivity.class));
        fragment.requireActivity().finish();
    }

}
