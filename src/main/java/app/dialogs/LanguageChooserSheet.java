package app.dialogs;

import af.hesab.app.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.databinding.LangChooserBinding;

public class LanguageChooserSheet extends d.i.a.c.i.e {

    public LangChooserBinding binding;

    @Override
    public void R(Bundle savedInstanceState) {
        super.R(savedInstanceState);
        J0(0, R.style.Theme_HesabPay_Sheets);
    }

    @Override
    public View U(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (LangChooserBinding) ViewDataBinding.g(inflater, R.layout.dialog_language_chooser, container, false, null);
        return binding.d_5;
    }

    @Override
    public void k0(View view, Bundle savedInstanceState) {
        binding.dariButton.setOnClickListener(new PersianLocaleListener(this));
        binding.pashtoButton.setOnClickListener(new LocaleOptionListener(this));
        binding.englishButton.setOnClickListener(new EnglishLocaleListener(this));
    }
}
