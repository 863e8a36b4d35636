// Stand-in for com.rilixtech.widget.countrycodepicker.CountryCodePicker (com.github.joielechong:
// countrycodepicker, not served): shows the selected country's phone code (Afghanistan unless
// setCountryForNameCode picks another; no picker dialog) and reads the registered phone field
// through libphonenumber.
package com.rilixtech.widget.countrycodepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.Locale;

public class CountryCodePicker extends AppCompatTextView {

    public interface OnCountryChangeListener {
        void onCountrySelected(Country selectedCountry);
    }

    private static final String DEFAULT_ISO = "AF";

    private final PhoneNumberUtil util = PhoneNumberUtil.getInstance();
    private Country selected;
    private TextView phoneView;
    private OnCountryChangeListener listener;

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        selected = country(DEFAULT_ISO);
        setText(getSelectedCountryCodeWithPlus());
    }

    private Country country(String iso) {
        return new Country(iso, String.valueOf(util.getCountryCodeForRegion(iso)),
                new Locale("", iso).getDisplayCountry(Locale.ENGLISH));
    }

    public void setCountryForNameCode(String iso) {
        selected = country(iso.toUpperCase(Locale.ROOT));
        setText(getSelectedCountryCodeWithPlus());
        if (listener != null) {
            listener.onCountrySelected(selected);
        }
    }

    public String getDefaultCountryName() {
        return country(DEFAULT_ISO).getName();
    }

    public String getSelectedCountryName() {
        return selected.getName();
    }

    public String getSelectedCountryCode() {
        return selected.getPhoneCode();
    }

    public String getSelectedCountryCodeWithPlus() {
        return "+" + selected.getPhoneCode();
    }

    public void setRegisteredPhoneNumberTextView(TextView textView) {
        phoneView = textView;
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        this.listener = listener;
    }

    /** The registered field's number, or null when it does not parse. */
    public Phonenumber.PhoneNumber getPhoneNumber() {
        try {
            return util.parse(phoneView == null ? "" : phoneView.getText().toString(), selected.getIso());
        } catch (NumberParseException e) {
            return null;
        }
    }

    /** The full number in E.164 form ("+93700000000"); the typed text after the code if it does not parse. */
    public String getNumber() {
        Phonenumber.PhoneNumber number = getPhoneNumber();
        return number != null ? util.format(number, PhoneNumberUtil.PhoneNumberFormat.E164)
                : getSelectedCountryCodeWithPlus() + (phoneView == null ? "" : phoneView.getText());
    }

    public boolean isValid() {
        Phonenumber.PhoneNumber number = getPhoneNumber();
        return number != null && util.isValidNumber(number);
    }
}
