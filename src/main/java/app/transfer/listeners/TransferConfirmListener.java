/*
 * Sends a bank transfer when the card payment dialog confirms. It closes any open memo dialog,
 * shows progress, serializes fragment.account to JSON, encrypts it, and enqueues the transfer
 * call, whose result goes to TransferResponseCallback.
 */
package app.transfer.listeners;

import android.util.Log;
import app.network2.HesabApiFactory;
import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.transfer.TransferFragment;

import android.app.Dialog;

import app.callbacks.AccountSelectionListener;

import com.google.gson.Gson;

import androidx.appcompat.app.AlertDialog;

public final class TransferConfirmListener implements AccountSelectionListener {
  public final TransferFragment fragment;

  public TransferConfirmListener(TransferFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onAccountSelected(Account account, Dialog dialog) {
    TransferFragment fragment = this.fragment;
    // memoDialog may be null if the memo dialog was never shown, hence the check before
    // dismissing.
    AlertDialog confirmDialog = fragment.memoDialog;
    if (confirmDialog != null) {
      confirmDialog.dismiss();
    }
    fragment.showProgressDialog();
    // The body comes from fragment.account, not from the account argument.
    // TransferMemoSubmitListener has already set the amount, target, memo and payment type on it
    // and created authHelper and encryptor, which are read here without checks.
    String data = new Gson().toJson(fragment.account, Account.class);
    Log.i("FragTransfer", "confirmBanksPayment");
    HesabApiFactory.getInstance()
        .getApi(fragment.requireContext())
        .transfer(fragment.authHelper.getEncryptedPayload(), fragment.encryptor.encrypt(data))
        .enqueue(new TransferResponseCallback(fragment));
  }
}
