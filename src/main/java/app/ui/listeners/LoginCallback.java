package app.ui.listeners;

import af.hesab.app.MainActivity;
import af.hesab.app.R;
import af.hesab.app.network.models.app.LoginRB;
import af.hesab.app.view.fragment.LoginFragment;

import android.content.Intent;
import android.util.Log;

import app.util.AppUtils;

import d.e.a.a.a;

/**
 * Handles the login call. The progress dialog is hidden first on both the response path and the
 * failure path.
 */
public class LoginCallback implements t.f_2<LoginRB> {
    public final LoginFragment fragment;

    public LoginCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void f(t.d_2<LoginRB> call, t.a0<LoginRB> response) {

        fragment.hideProgressDialog();
        // An unsuccessful body with a null c does nothing beyond hiding the progress dialog.
        if (response.b != null && response.b.isSuccess()) {
            Log.i("FragmentLogin", "onResponse: Acme Login Response -> " + response.b.toString());

            LoginRB loginResponse = response.b;
            // LogoutCallback removes these same two key names.
            fragment.preferenceStore.editor.putString("H9jRx9U8LM6RN", loginResponse.getAccessToken()).commit();
            fragment.preferenceStore.editor.putString("UQH9J8LM7HRx4", loginResponse.getPublicKey()).commit();

            // A null or empty referral goes to the referral action. Any other referral starts
            // MainActivity and finishes the host.
            if (loginResponse.getUserData().getReferral() == null || loginResponse.getUserData().getReferral().isEmpty())
                a.q0(i.h.b.e.w(fragment.binding.d_5), R.id.actionLoginConfirmToReferral, null);
            else {
                fragment.t0().startActivity(new Intent(fragment.t0(), MainActivity.class));
                fragment.t0().finish();
            }
        } else if (response.c != null) {
            Log.w("FragmentLogin", "onResponse: Acme Login Error -> " + response.a.toString());
            // The dialog text comes from response.c, so this runs only when c is non-null.
            fragment.showErrorDialog(AppUtils.getErrorString(response.c), 0);
        }

    }

    @Override
    public void g(t.d_2<LoginRB> call, Throwable t) {
        fragment.hideProgressDialog();
        Log.w("FragmentLogin", "onFailure: Acme Login Failure", t);
        fragment.showErrorDialog(t.getMessage(), 0);
    }
}
