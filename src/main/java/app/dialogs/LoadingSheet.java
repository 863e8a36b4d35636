package app.dialogs;

import af.hesab.app.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.databinding.ResponseSheetBindingBase;

/**
 * Loading bottom sheet that the user cannot cancel.
 *
 * @see ResponseSheetBindingBase
 */
public class LoadingSheet extends d.i.a.c.i.e {
    public ResponseSheetBindingBase binding;

    @Override
    public void R(Bundle savedInstanceState) {
        super.R(savedInstanceState);
        J0(0, R.style.Theme_HesabPay_Sheets);
        N2 = false;

        if (R2 != null)
            R2.setCancelable(false);
    }

    @Override
    public View U(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ResponseSheetBindingBase) ViewDataBinding.g(inflater, R.layout.dialog_loading, container, false, null);
        return binding.d_5;
    }

    @Override
    public void k0(View view, Bundle savedInstanceState) {
    }
}
