/*
 * Sets documentType to 0 and then opens the image picker with the same argument 1 that
 * EmploymentTypeOneClick passes, so documentType is all that tells the two buttons apart.
 */
package app.ui.listeners;

import af.hesab.app.view.fragment.EmploymentFormFragment;

import android.view.View;

public final class EmploymentTypeZeroClick implements View.OnClickListener {
    public final EmploymentFormFragment fragment;

    public EmploymentTypeZeroClick(EmploymentFormFragment employmentFormFragment) {
        this.fragment = employmentFormFragment;
    }

    @Override
    public final void onClick(View view) {
        EmploymentFormFragment fragment = this.fragment;
        fragment.documentType = 0;
        fragment.openImagePicker(1);
    }
}
