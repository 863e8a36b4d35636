/*
 * Switches the account-number field's input mask when the user picks a country on the transfer
 * screen. Phone code "93" gets a three-three-three pattern and any other code a three-three-four
 * pattern, both applied to TransferFragment's accountNumberEditText.
 */
package app.transfer.listeners;

import af.hesab.app.view.custom.formatEditText.FormattedEditText;
import af.hesab.app.view.fragment.transfer.TransferFragment;

import com.rilixtech.widget.countrycodepicker.Country;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

public class CountryCodeListener implements CountryCodePicker.OnCountryChangeListener {

    public final TransferFragment fragment;

    public CountryCodeListener(TransferFragment transferFragment) {
        fragment = transferFragment;
    }

    @Override
    public void onCountrySelected(Country country) {
        FormattedEditText formattedEditText;
        String str;
        // Exact string match, so a code such as "930" falls to the ten-slot mask.
        if (country.getPhoneCode().equals("93")) {
            formattedEditText = fragment.accountNumberEditText;
            str = "*** *** ***";
        } else {
            formattedEditText = fragment.accountNumberEditText;
            str = "*** *** ****";
        }
        formattedEditText.setFormatStyle(str);
    }
}
