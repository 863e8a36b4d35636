/*
 * Runs the two-step submit on the transfer screen. While currentStep is not 1, a click with an
 * amount and an account only animates the motion layout to a router-dependent state. On step 1, it
 * validates account-number length, balance and range, then opens the memo dialog in mode 1, or in
 * mode 2 for the card-swipe entry. Every failure ends in a single error dialog.
 */
package app.transfer.listeners;

import af.hesab.app.R;
import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.transfer.TransferFragment;

import android.content.res.Resources;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import app.util.AppUtils;

import java.util.Locale;

public final class TransferSubmitClickListener implements View.OnClickListener {
  public final TransferFragment fragment;

  public TransferSubmitClickListener(TransferFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onClick(View it) {
    TransferFragment fragment = this.fragment;
    String amount = fragment.amountEditText.getAmount();
    String realText = fragment.accountNumberEditText.getRealText();
    Resources resources;
    int messageId;
    String message;
    // The amount is checked before the account, so an empty amount reports the amount message even
    // when no account is selected.
    if (!amount.isEmpty()) {
      Account account = fragment.account;
      if (account != null) {
        // Any step other than 1 only moves the layout forward; the validation below runs only on
        // step 1.
        if (fragment.currentStep != 1) {
          MotionLayout layout;
          int stateId;
          // Router 2 and the 1001 entry go to secondEnd and all others go to end, the same split
          // AccountSelectionObserver uses for the input mask.
          if (account.getTransRouterId() != 2 && fragment.account.getAccountId() != 1001) {
            layout = fragment.motionLayout;
            stateId = R.id.end;
          } else {
            layout = fragment.motionLayout;
            stateId = R.id.secondEnd;
          }
          layout.transitionToState(stateId);
          fragment.updateStepViews();
          return;
        }
        // && binds tighter than ||, so this fails either when the code is +93, the router is 4 and
        // the length is not 9, or when the router is 2 and the length is not 16. For example, 15
        // digits on router 2 fail, while router 4 with a country other than +93 skips the length
        // check.
        if (fragment.countryCodePicker.getSelectedCountryCodeWithPlus() != null
            && fragment.countryCodePicker.getSelectedCountryCodeWithPlus().equals("+93")
            && fragment.account.getTransRouterId() == 4 && realText.length() != 9
            || fragment.account.getTransRouterId() == 2 && realText.length() != 16) {
          message = fragment.resources.getString(R.string.plz_enter_valid_account_no);
        } else {
          Account selected = fragment.account;
          if (selected != null) {
            // Router 0 skips the balance and range checks. Only the 1001 entry opens the memo
            // dialog in mode 2; any other router-0 account returns without a message.
            if (selected.getTransRouterId() == 0) {
              // 1001 is the card-swipe pseudo-account
              if (fragment.account.getAccountId() == 1001) {
                fragment.showMemoDialog(amount, realText, 2);
              }
              return;
            }
            // Only an amount above the balance fails; an amount equal to it goes on to the range
            // check.
            if (Double.parseDouble(amount) > fragment.account.getBalance()) {
              resources = fragment.resources;
              messageId = R.string.not_enough_funds_for_transaction;
              message = resources.getString(messageId);
            } else {
              // The range comes from fragment.amountLimit, which AccountSelectionObserver set from
              // the funds-transfer limits when the account was chosen.
              if (AppUtils.isAmountInRange(amount, fragment.amountLimit)) {
                fragment.showMemoDialog(amount, realText, 1);
                return;
              }
              // The localized template is filled with the limit's minimum and maximum as floats.
              message = String.format(Locale.getDefault(),
                  fragment.resources.getString(R.string.amount_not_in_range_float),
                  Float.valueOf(fragment.amountLimit.getMinAmount()), Float.valueOf(fragment.amountLimit.getMaxAmount()));
            }
          } else {
            message = fragment.resources.getString(R.string.no_payment_account_found);
          }
        }
      } else {
        message = fragment.resources.getString(R.string.no_payment_account_found);
      }
    } else {
      resources = fragment.resources;
      messageId = R.string.plz_enter_transfer_amount;
      message = resources.getString(messageId);
    }
    fragment.showErrorDialog(message, 0);
  }
}
