package app.ui.listeners;

import af.hesab.app.view.fragment.EmploymentFormFragment;

import android.view.View;

public final class EmploymentTypeOneClick implements View.OnClickListener {
    public final EmploymentFormFragment fragment;

    public EmploymentTypeOneClick(EmploymentFormFragment employmentFormFragment) {
        this.fragment = employmentFormFragment;
    }

    @Override
    public final void onClick(View view) {
        EmploymentFormFragment fragment = this.fragment;
        // documentType is set before the picker opens. EmploymentTypeZeroClick does the same with the value
        // 0.
        fragment.documentType = 1;
        fragment.openImagePicker(1);
    }
}
