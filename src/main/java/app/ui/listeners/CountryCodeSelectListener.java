/*
 * Each time the country code picker's selection changes, writes the chosen country's name into the
 * login fragment's country name field; only the name is copied.
 */
package app.ui.listeners;

import com.rilixtech.widget.countrycodepicker.Country;

import af.hesab.app.view.fragment.LoginFragment;

import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

/**
 * Copies the selected country into the login form field.
 */
public final class CountryCodeSelectListener implements CountryCodePicker.OnCountryChangeListener {

    public final LoginFragment fragment;

    public CountryCodeSelectListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCountrySelected(Country selectedCountry) {
        this.fragment.countryNameField.setText(selectedCountry.getName());
    }
}
