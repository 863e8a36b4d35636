/*
 * Runs when the user picks the account to pay from in the APS add-money flow. It fills that
 * account with the amount, the destination account number and the wallet account's id. It then
 * serialises the account with Gson, encrypts the JSON and sends it to the add-money endpoint. The
 * response goes to a new ApsTransferCallback built with the same amount and account number.
 */
package app.view.wallet.addmoney.actions;

import android.util.Log;
import app.network2.HesabApiFactory;
import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.wallet.addMoney.AddApsMoneyFragment;
import app.callbacks.AccountSelectionListener;

import android.app.Dialog;

public final class ApsTransferCallback2 implements AccountSelectionListener {
    public final String accountNo;
    public final String amount;
    public final AddApsMoneyFragment fragment;

    @Override
    public final void onAccountSelected(Account account, Dialog dialog) {
        AddApsMoneyFragment addApsMoneyFragment = this.fragment;
        String str = this.amount;
        String str2 = this.accountNo;
        addApsMoneyFragment.showProgressDialog();
        // The chosen account object is changed in place and becomes the request body.
        account.setAmount(str);
        account.setToAccountNumber(str2);
        // walletAccount must already be set here, or this line throws.
        account.setToAccountId(addApsMoneyFragment.walletAccount.getAccountId());
        String json = new com.google.gson.Gson().toJson(account, Account.class);
        Log.i("AddAPSMoneyFrag", "addMoney: account serialised");
        String encrypt = addApsMoneyFragment.cryptoHelper.encrypt(json);
        Log.i("AddAPSMoneyFrag", "addMoney: Data -> " + encrypt);
        // The auth helper's encrypted payload and the encrypted body are the two call arguments;
        // enqueue runs the request asynchronously.
        HesabApiFactory.getInstance().createApi(addApsMoneyFragment.requireContext()).addMoney(addApsMoneyFragment.authHelper.getEncryptedPayload(), encrypt).enqueue(new ApsTransferCallback(addApsMoneyFragment, str, str2));
    }

    public ApsTransferCallback2(AddApsMoneyFragment addApsMoneyFragment, String str, String str2) {
        this.fragment = addApsMoneyFragment;
        this.amount = str;
        this.accountNo = str2;
    }
}
