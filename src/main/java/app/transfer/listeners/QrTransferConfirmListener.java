package app.transfer.listeners;

import android.util.Log;
import app.network2.HesabApiFactory;
import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.transfer.TransferByQrFragment;

import android.app.Dialog;

import app.callbacks.AccountSelectionListener;

import com.google.gson.Gson;

/**
 * Runs when the card payment dialog confirms. The request body is fragment.account as
 * encrypted JSON; the account and dialog arguments are not used.
 */
public final class QrTransferConfirmListener implements AccountSelectionListener {
  public final TransferByQrFragment fragment;

  public QrTransferConfirmListener(TransferByQrFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onAccountSelected(Account account, Dialog dialog) {
    TransferByQrFragment fragment = this.fragment;
    fragment.showProgressDialog();
    // All fields set in QrSubmitClickListener must already be on selectedAccount, since they are
    // serialized here.
    String data = new Gson().toJson(fragment.account, Account.class);
    Log.i("FragQrTransfer", "confirmBanksPayment");
    HesabApiFactory.getInstance()
        .getApi(fragment.requireContext())
        .transferByQr(fragment.authHelper.getEncryptedPayload(), fragment.encryptor.encrypt(data))
        .enqueue(new TransferByQrCallback(fragment));
  }
}
