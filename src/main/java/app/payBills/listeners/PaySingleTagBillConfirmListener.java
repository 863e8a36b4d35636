/*
 * Sends a tag-bill payment once the user confirms a source account. It shows a progress dialog,
 * fills the account's from fields with its own id and number, serializes the fragment's selected
 * account with Gson, encrypts it and posts it through payTagBill along with the session payload.
 * The reply goes to a PaySingleTagBillPayCallback built with the same fragment and account.
 */
package app.payBills.listeners;

import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.payBills.PaySingleTagBillFragment;

import android.app.Dialog;

import app.callbacks.AccountSelectionListener;
import app.network2.HesabApiFactory;

import com.google.gson.Gson;

public final class PaySingleTagBillConfirmListener implements AccountSelectionListener {
    public final PaySingleTagBillFragment fragment;
    public final Account account;

    @Override
    public final void onAccountSelected(Account fromAccount, Dialog dialog) {
        PaySingleTagBillFragment fragment = this.fragment;
        Account account = this.account;

        fragment.showProgressDialog();
        // The stored account, not the fromAccount argument, supplies the from fields.
        account.setFromAccountId(String.valueOf(account.getAccountId()));
        account.setFromAccountNo(account.getAccountNo());
        Account account2 = fragment.accounts.get(fragment.selectedAccountIndex);
        String json = new Gson().toJson(account2, Account.class);
        HesabApiFactory.getInstance()
                .createApi(fragment.requireContext())
                .payTagBill(
                        fragment.sessionHelper.getEncryptedPayload(),
                        fragment.cryptoHelper.encrypt(json))
                .enqueue(new PaySingleTagBillPayCallback(fragment, account));
    }

    public PaySingleTagBillConfirmListener(PaySingleTagBillFragment fragment, Account account) {
        this.fragment = fragment;
        this.account = account;
    }

}
