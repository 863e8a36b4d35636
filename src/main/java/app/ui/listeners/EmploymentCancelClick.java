/*
 * Cancels the employment form by navigating up from the tapped view and then hiding the keyboard
 * via the form's root view.
 */
package app.ui.listeners;

import af.hesab.app.view.fragment.EmploymentFormFragment;

import android.view.View;

import app.util.AppUtils;

public final class EmploymentCancelClick implements View.OnClickListener {
    public final EmploymentFormFragment fragment;

    public EmploymentCancelClick(EmploymentFormFragment employmentFormFragment) {
        this.fragment = employmentFormFragment;
    }

    @Override
    public final void onClick(View view) {
        EmploymentFormFragment fragment = this.fragment;
        androidx.navigation.Navigation.findNavController(view).navigateUp();
        AppUtils.hideKeyboard(fragment.binding.getRoot());
    }
}
