/*
 * Handles the memo dialog's submit button. Mode 1 completes fragment.account with memo, target,
 * amount, country code and payment type 4, then opens CardPaymentDialog, whose confirmation goes
 * to TransferConfirmListener. Any other mode takes the card-swipe path: it opens CardSwipeDialog
 * if audio and phone-state permissions are granted, or requests them otherwise.
 */
package app.transfer.listeners;

import af.hesab.app.R;
import af.hesab.app.view.fragment.transfer.TransferFragment;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import app.common.util.HesabEncryptor;
import app.common.util.PreferenceStore;
import app.dialogs.CardPaymentDialog;
import app.dialogs.CardSwipeDialog;

import com.google.android.material.textfield.TextInputEditText;

public final class TransferMemoSubmitListener implements View.OnClickListener {
  public final String amount;

  public final TransferFragment fragment;

  /**
   * TransferSubmitClickListener passes 1 for a validated bank transfer and 2 for the card-swipe
   * entry; only 1 takes the account path.
   */
  public final int mode;

  public final View view;

  public final String toAccountNumber;

  public TransferMemoSubmitListener(TransferFragment fragment, View view, int mode, String amount,
      String toAccountNumber) {
    this.fragment = fragment;
    this.view = view;
    this.mode = mode;
    this.amount = amount;
    this.toAccountNumber = toAccountNumber;
  }

  @Override public final void onClick(View it) {
    TransferFragment fragment = this.fragment;
    View view = this.view;
    int mode = this.mode;
    String amount = this.amount;
    String toAccountNumber = this.toAccountNumber;
    AppCompatEditText memoInput = (TextInputEditText) view.findViewById(R.id.tieMemo);
    // Only a non-blank memo replaces fragment.memo, so a blank entry keeps the memo from an
    // earlier submit.
    if (memoInput.getText().toString() != null && !memoInput.getText().toString().trim().equals("")) {
      fragment.memo = memoInput.getText().toString().trim();
    }
    boolean fallback = true;
    if (mode == 1) {
      String memo = fragment.memo;
      // An empty memo leaves the account's memo unset.
      if (!memo.equals("")) {
        fragment.account.setMemo(memo);
      }
      // Created lazily because TransferConfirmListener reads authHelper and encryptor when it
      // builds the request.
      if (fragment.authHelper == null) {
        Context context = fragment.requireContext();
        fragment.authHelper = new PreferenceStore(context);
      }
      if (fragment.encryptor == null) {
        fragment.encryptor = new HesabEncryptor(fragment.requireContext());
      }
      fragment.account.setToAccountNumber(toAccountNumber);
      fragment.account.setAmount(amount);
      // The country code is copied only when the picker reports one; otherwise the account keeps
      // its previous value.
      if (fragment.countryCodePicker.getSelectedCountryCodeWithPlus() != null) {
        fragment.account.setCountryCode(fragment.countryCodePicker.getSelectedCountryCodeWithPlus());
      }
      // fallback is true, so the flag is true only for router 2.
      boolean isApsRouter = fragment.account.getTransRouterId() != 2 ? false : fallback;
      fragment.account.setPaymentType(4);
      new CardPaymentDialog(fragment.requireContext(), fragment.account, isApsRouter,
          new TransferConfirmListener(fragment)).show();
    } else if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.RECORD_AUDIO") == 0
        && ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.READ_PHONE_STATE") == 0) {
      new CardSwipeDialog(fragment.requireContext(), new TransferConfirmListener2(fragment)).show();
    } else {
      // Both permissions are requested together under code 1009, the same code the QR screen uses,
      // and no dialog opens on this click.
      fragment.requestPermissions(new String[]{"android.permission.RECORD_AUDIO", "android.permission.READ_PHONE_STATE"}, 1009);
    }
  }
}
