/*
 * Bottom sheet that only shows the loading layout and adds no behaviour in onViewCreated. The code
 * that shows it must also dismiss it.
 */
package app.dialogs;

import af.hesab.app.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.databinding.ResponseSheetBindingBase;

/**
 * Loading bottom sheet that the user cannot cancel.
 *
 * @see ResponseSheetBindingBase
 */
public class LoadingSheet extends BottomSheetDialogFragment {
    public ResponseSheetBindingBase binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.Theme_HesabPay_Sheets);
        // A non-cancelable dialog fragment ignores back presses and outside taps, so only a
        // dismiss call from code closes it.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ResponseSheetBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_loading, container, false, null);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }
}
