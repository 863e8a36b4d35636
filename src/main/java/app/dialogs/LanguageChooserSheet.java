/*
 * Bottom sheet with three language buttons, each wired to its own listener that holds the sheet.
 */
package app.dialogs;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import af.hesab.app.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.databinding.LangChooserBinding;

public class LanguageChooserSheet extends BottomSheetDialogFragment {

    public LangChooserBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NORMAL with the app's sheet theme, the same setup the other sheets in this package
        // use.
        setStyle(STYLE_NORMAL, R.style.Theme_HesabPay_Sheets);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept so onViewCreated can reach the three buttons.
        binding = (LangChooserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_language_chooser, container, false, null);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Dari gets PersianLocaleListener, Pashto gets LocaleOptionListener and English gets
        // EnglishLocaleListener; each receives the sheet as its reference.
        binding.dariButton.setOnClickListener(new PersianLocaleListener(this));
        binding.pashtoButton.setOnClickListener(new LocaleOptionListener(this));
        binding.englishButton.setOnClickListener(new EnglishLocaleListener(this));
    }
}
