/*
 * Handles a newly selected account on the transfer screen. It stores the account on the fragment,
 * picks the account-number input mask and the funds-transfer limit that
 * TransferSubmitClickListener later checks through fragment.amountLimit, and sets a currency icon
 * on the amount field. fragment.bankLimits is read without a check, so it must be set, for example
 * by BankLimitsObserver, before an account arrives.
 */
package app.transfer.listeners;

import af.hesab.app.R;
import af.hesab.app.model.Account;
import af.hesab.app.model.HesabConfig;
import af.hesab.app.view.fragment.transfer.TransferFragment;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;

public final class AccountSelectionObserver implements Observer {
  public final TransferFragment fragment;

  public AccountSelectionObserver(TransferFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onChanged(Object it) {
    TransferFragment fragment = this.fragment;
    Account account = (Account) it;
    fragment.account = account;
    HesabConfig.BankLimits.Amounts afnTransfer;
    HesabConfig.BankLimits.Amounts usdTransfer;
    HesabConfig.BankLimits.Amount limits;
    // Router 2 accounts and the 1001 card-swipe entry get a 16-digit mask in four groups and
    // router-2 limits. Every other account gets a 9-digit mask in three groups and wallet-router
    // limits, matching the 16 and 9 length checks on submit.
    if (account.getTransRouterId() != 2 && account.getAccountId() != 1001) {
      fragment.accountNumberEditText.setFormatStyle("*** *** ***");
      // Currency 1 selects the AFN amounts; any other currency id selects the USD amounts.
      if (fragment.account.getCurrencyId() != 1) {
        usdTransfer = fragment.bankLimits.getWalletRouterId().getFundsTransfer();
        limits = usdTransfer.getAmountUSD();
      } else {
        afnTransfer = fragment.bankLimits.getWalletRouterId().getFundsTransfer();
        limits = afnTransfer.getAmountAFN();
      }
    } else {
      fragment.accountNumberEditText.setFormatStyle("**** **** **** ****");
      if (fragment.account.getCurrencyId() != 1) {
        usdTransfer = fragment.bankLimits.getApsRouterId().getFundsTransfer();
        limits = usdTransfer.getAmountUSD();
      } else {
        afnTransfer = fragment.bankLimits.getApsRouterId().getFundsTransfer();
        limits = afnTransfer.getAmountAFN();
      }
    }
    fragment.amountLimit = limits;
    TextInputLayout amountLayout;
    int iconId;
    if (account.getCurrencyId() == 2) {
      amountLayout = fragment.binding.amountLayout;
      iconId = R.drawable.ic_usd;
    } else {
      // A currency id other than 1 or 2 keeps the previous icon, though amountLimit has already
      // been updated above.
      if (account.getCurrencyId() != 1) {
        return;
      }
      amountLayout = fragment.binding.amountLayout;
      iconId = R.drawable.ic_afn;
    }
    amountLayout.setStartIconDrawable(iconId);
  }
}
