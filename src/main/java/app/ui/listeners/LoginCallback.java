/*
 * Handles the server's login reply for the login fragment, and both outcomes hide the progress
 * dialog first. A successful body stores the access token and public key in the fragment's
 * preference store, then routes on the referral. Users with no referral go to the referral screen,
 * and all others restart at MainActivity. Error bodies are shown in an error dialog, and network
 * failures show the throwable's message.
 */
package app.ui.listeners;

import androidx.navigation.Navigation;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import af.hesab.app.MainActivity;
import af.hesab.app.R;
import af.hesab.app.network.models.app.LoginRB;
import af.hesab.app.view.fragment.LoginFragment;

import android.content.Intent;
import android.util.Log;

import app.util.AppUtils;


public class LoginCallback implements Callback<LoginRB> {
    public final LoginFragment fragment;

    public LoginCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onResponse(Call<LoginRB> call, Response<LoginRB> response) {

        fragment.hideProgressDialog();
        // An unsuccessful body with no error body does nothing beyond hiding the progress dialog.
        if (response.body() != null && response.body().isSuccess()) {
            Log.i("FragmentLogin", "onResponse: Acme Login Response -> " + response.body().toString());

            LoginRB loginResponse = response.body();
            // Each value is committed on its own before any navigation starts, so both are saved
            // even if the screen changes right after.
            fragment.preferenceStore.editor.putString("H9jRx9U8LM6RN", loginResponse.getAccessToken()).commit();
            fragment.preferenceStore.editor.putString("UQH9J8LM7HRx4", loginResponse.getPublicKey()).commit();

            // A null referral and an empty referral both count as missing.
            if (loginResponse.getUserData().getReferral() == null || loginResponse.getUserData().getReferral().isEmpty())
                Navigation.findNavController(fragment.binding.getRoot()).navigate(R.id.actionLoginConfirmToReferral, null);
            else {
                fragment.requireActivity().startActivity(new Intent(fragment.requireActivity(), MainActivity.class));
                // Finishing the current activity after starting MainActivity takes the login
                // screens off the back stack.
                fragment.requireActivity().finish();
            }
        } else if (response.errorBody() != null) {
            Log.w("FragmentLogin", "onResponse: Acme Login Error -> " + response.raw().toString());
            // The dialog text comes from the error body, so this runs only when c is non-null.
            fragment.showErrorDialog(AppUtils.getErrorString(response.errorBody()), 0);
        }

    }

    @Override
    public void onFailure(Call<LoginRB> call, Throwable t) {
        fragment.hideProgressDialog();
        Log.w("FragmentLogin", "onFailure: Acme Login Failure", t);
        fragment.showErrorDialog(t.getMessage(), 0);
    }
}
