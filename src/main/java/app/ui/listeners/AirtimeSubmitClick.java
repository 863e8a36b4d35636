/*
 * Checks the airtime purchase form of BuyAirtimeFragment on click, then either continues to
 * another payment screen, submits the purchase directly, or shows an error dialog. Checks run in a
 * fixed order: amount present, pay type, phone length and telecom availability, payment account,
 * min/max range, then routing by the account's trans router id and finally the balance. Most
 * failures only set message and fall through to the single showErrorDialog call at the end; the
 * insufficient-balance case shows its own dialog and returns.
 */
package app.ui.listeners;

import af.hesab.app.view.custom.CurrencyEditText;
import androidx.navigation.Navigation;
import androidx.navigation.NavDirections;
import af.hesab.app.R;
import af.hesab.app.view.fragment.BuyAirtimeFragment;

import android.util.Log;
import android.view.View;

import androidx.navigation.NavController;

import java.util.Locale;
import java.util.Objects;

public final class AirtimeSubmitClick implements View.OnClickListener {
   public final BuyAirtimeFragment fragment;

   public AirtimeSubmitClick(BuyAirtimeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      BuyAirtimeFragment airtime = this.fragment;
      Objects.requireNonNull(airtime);
      Log.i("AirtimeFrag", "getTelecoms: " + airtime.telecomId);
      Log.i("AirtimeFrag", "getTelecoms: " + airtime.telecomList);
      // Amount comes from the CurrencyEditText's getAmount and phone from the raw editable text;
      // spaces are stripped from the phone only later, after the pay type check.
      String amount = ((CurrencyEditText) airtime.amountInput).getAmount();
      String phone = airtime.phoneInput.getEditableText().toString();
      String message;
      // Empty amount is rejected before any parsing, so the parseFloat calls below never get an
      // empty string, which would throw NumberFormatException.
      if(amount.isEmpty()) {
         message = airtime.requireContext().getResources().getString(R.string.plz_enter_valid_airtime_amount);
      } else {
         // Any pay type other than 1 skips every phone, telecom, account and range check: it only
         // calls prepareRequest and sets progress to 1.0.
         if(airtime.payType != 1) {
            airtime.prepareRequest();
            airtime.airtimeView.setProgress(1.0F);
            return;
         }

         // Example: "70 123 4567" becomes "701234567", length 9, which passes the length check.
         phone = phone.replace(" ", "");
         // Any failure here first picks the generic not-available message; a bad length or
         // telecomId 0 then replaces it with the invalid-phone message, while a missing map,
         // missing entry or status 0 keeps the generic one.
         if(phone.length() != 9 || airtime.telecomId == 0 || airtime.telecomMap == null || airtime.telecomMap.get(airtime.telecomId) == null || airtime.telecomMap.get(airtime.telecomId).getStatus() == 0) {
            message = airtime.requireContext().getResources().getString(R.string.airtime_not_available_for_telecome);
            if(phone.length() != 9) {
               message = airtime.requireContext().getResources().getString(R.string.please_enter_valid_phone);
            } else if(airtime.telecomId == 0) {
               message = airtime.requireContext().getResources().getString(R.string.please_enter_valid_phone);
            }
         } else if(airtime.airtimeAccount == null) {
            message = airtime.requireContext().getResources().getString(R.string.no_payment_account_found);
         } else if(!(Float.parseFloat(amount) < airtime.minAmount) && !(Float.parseFloat(amount) > airtime.maxAmount)) {
            NavDirections directions;
            NavController controller;
            // Router id 0 sends the user to another screen: account id 1001 uses
            // ActionAirtimeToAib, any other id the other directions class. Both carry phone,
            // amount and telecom id as strings under the same keys, including telecomeId as
            // spelled.
            if(airtime.airtimeAccount.getTransRouterId() == 0) {
               if(airtime.airtimeAccount.getAccountId() == 1001) {
                  controller = Navigation.findNavController(airtime.binding.getRoot());
                  ActionAirtimeToAib toDirectPay = new ActionAirtimeToAib(null);
                  directions = toDirectPay;
                  toDirectPay.arguments.put("accountNumber", phone);
                  toDirectPay.arguments.put("amount", amount);
                  String telecomId = String.valueOf(airtime.telecomId);
                  toDirectPay.arguments.put("telecomeId", telecomId);
               } else {
                  controller = Navigation.findNavController(airtime.binding.getRoot());
                  ActionAirtimeToStripe toGatewayPay = new ActionAirtimeToStripe(null);
                  directions = toGatewayPay;
                  toGatewayPay.arguments.put("accountNumber", phone);
                  toGatewayPay.arguments.put("amount", amount);
                  String telecomId = String.valueOf(airtime.telecomId);
                  toGatewayPay.arguments.put("telecomeId", telecomId);
               }

               // After navigating, prepareRequest is called and progress is set to 0, unlike the
               // non-1 pay type path, which sets 1.0.
               controller.navigate(directions);
               airtime.prepareRequest();
               airtime.airtimeView.setProgress(0.0F);
               return;
            }

            // The balance is checked only when the router id is nonzero, comparing as doubles;
            // e.g. 200 against a balance of 150 shows the funds error.
            if(Double.parseDouble(amount) > airtime.airtimeAccount.getBalance()) {
               message = airtime.requireContext().getResources().getString(R.string.not_enough_funds_for_transaction);
               airtime.showErrorDialog(message, 0);
               return;
            }

            // submitAirtime gets the amount string as entered and the phone with spaces removed.
            airtime.submitAirtime(amount, phone);
            return;
         } else {
            // The out-of-range text is formatted with the default locale, filling minAmount and
            // maxAmount into the resource string.
            String rangeFormat = airtime.requireContext().getResources().getString(R.string.airtime_out_of_range);
            message = String.format(Locale.getDefault(), rangeFormat, Float.valueOf(airtime.minAmount), Float.valueOf(airtime.maxAmount));
         }
      }

      airtime.showErrorDialog(message, 0);
   }
}
