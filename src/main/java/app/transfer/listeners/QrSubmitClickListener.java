/*
 * Validates a QR transfer on submit and opens the next dialog. Checks run in a fixed order: empty
 * amount, missing account, card-swipe entry, balance, then QR-transfer range, and the first
 * failure shows one error dialog. A passing amount is written onto fragment.account with the
 * scanned QR data, target account number and currency id. CardPaymentDialog receives that object,
 * and QrTransferConfirmListener later serializes and sends it. The card-swipe entry skips the
 * amount checks and either opens CardSwipeDialog or asks for permissions.
 */
package app.transfer.listeners;

import af.hesab.app.R;
import af.hesab.app.model.Account;
import af.hesab.app.model.HesabConfig;
import af.hesab.app.view.fragment.transfer.TransferByQrFragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.common.util.HesabEncryptor;
import app.common.util.PreferenceStore;
import app.dialogs.CardPaymentDialog;
import app.dialogs.CardSwipeDialog;
import app.util.AppUtils;

import java.util.Locale;

public final class QrSubmitClickListener implements View.OnClickListener {
  public final TransferByQrFragment fragment;

  public QrSubmitClickListener(TransferByQrFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onClick(View it) {
    TransferByQrFragment fragment = this.fragment;
    String amount = fragment.amountEditText.getAmount();
    boolean empty = amount.isEmpty();
    boolean fallback = false;
    // Each failing branch sets resources and messageId for the single error dialog at the end;
    // every successful path returns before reaching it.
    Resources resources;
    int messageId;
    if (empty) {
      resources = fragment.getResources();
      messageId = R.string.plz_enter_transfer_amount;
    } else {
      Account account = fragment.account;
      if (account == null) {
        resources = fragment.getResources();
        messageId = R.string.no_payment_account_found;
      } else {
        // 1001 is the card-swipe pseudo-account
        if (account.getAccountId() == 1001) {
          // Both permissions must be granted (0 is PERMISSION_GRANTED) before the swipe dialog
          // opens. Otherwise both are requested together under code 1009, and this click does
          // nothing more.
          if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.RECORD_AUDIO") == 0
              && ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.READ_PHONE_STATE") == 0) {
            new CardSwipeDialog(fragment.requireContext(), new QrConfirmListener(fragment)).show();
            return;
          }
          fragment.requestPermissions(new String[]{"android.permission.RECORD_AUDIO", "android.permission.READ_PHONE_STATE"}, 1009);
          return;
        }
        // The negated comparison lets an amount equal to the balance pass. For example, with a
        // balance of 500, "500" goes on to the range check, while "500.01" falls through to the
        // not-enough-funds message.
        if (!(Double.parseDouble(amount) > fragment.account.getBalance())) {
          // The QR-transfer limits of the account's router (2: APS, else wallet) in its currency.
          HesabConfig.BankLimits.Amounts qrLimits = fragment.account.getTransRouterId() == 2
              ? fragment.bankLimits.getApsRouterId().getQrCodeTransfer()
              : fragment.bankLimits.getWalletRouterId().getQrCodeTransfer();
          // Currency 1 uses the AFN range and every other currency id uses the USD range; the
          // result replaces any earlier amountLimit.
          fragment.amountLimit = fragment.account.getCurrencyId() != 1 ? qrLimits.getAmountUSD() : qrLimits.getAmountAFN();
          if (!AppUtils.isAmountInRange(amount, fragment.amountLimit)) {
            fragment.showErrorDialog(String.format(Locale.getDefault(),
                fragment.getResources().getString(R.string.amount_not_in_range_float),
                Float.valueOf(fragment.amountLimit.getMinAmount()), Float.valueOf(fragment.amountLimit.getMaxAmount())), 0);
            return;
          }
          // The auth store and the encryptor are created lazily here because the confirm listener
          // reads both when it builds the request.
          if (fragment.authHelper == null) {
            Context context = fragment.requireContext();
            fragment.authHelper = new PreferenceStore(context);
          }
          if (fragment.encryptor == null) {
            fragment.encryptor = new HesabEncryptor(fragment.requireContext());
          }
          fragment.account.setAmount(amount);
          fragment.account.setQrCode(fragment.qrData);
          fragment.account.setToAccountNumber(fragment.accountNumber);
          // The currency id is recomputed from fragment.currencyCode, which QrAccountObserver set
          // from the selected account.
          fragment.account.setCurrencyId(AppUtils.getCurrencyId(fragment.currencyCode));
          // fallback stays false, so the flag is true only for router 2.
          boolean isApsRouter = fragment.account.getTransRouterId() == 2 ? true : fallback;
          fragment.account.setPaymentType(3);
          new CardPaymentDialog(fragment.requireContext(), fragment.account, isApsRouter,
              new QrTransferConfirmListener(fragment)).show();
          return;
        }
        resources = fragment.getResources();
        messageId = R.string.not_enough_funds_for_transaction;
      }
    }
    fragment.showErrorDialog(resources.getString(messageId), 0);
  }
}
