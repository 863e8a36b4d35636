/*
 * Sends an Oqaab bill payment once an account is confirmed in the selection dialog. It fills the
 * product and user IDs from the subscription binding and the source account fields, then posts the
 * encrypted JSON and passes the reply to OqaabBillResponseCallback.
 */
package app.payBills.listeners;

import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.payBills.PayOqaabBillFragment;

import android.app.Dialog;

import app.callbacks.AccountSelectionListener;
import app.network2.HesabApiFactory;
import com.google.gson.Gson;

public final class OqaabPaymentConfirmListener implements AccountSelectionListener {

    private final PayOqaabBillFragment fragment;
    private final Account account;

    public OqaabPaymentConfirmListener(PayOqaabBillFragment fragment, Account account) {
        this.fragment = fragment;
        this.account = account;
    }

    @Override
    public final void onAccountSelected(Account it, Dialog dialog) {
        fragment.showProgressDialog();

        account.setOqaabProductID(fragment.binding.subscriptionsBinding.product.getProductsId());
        account.setOqaabUserID(fragment.binding.subscriptionsBinding.user.getId());
        // The source account ID is the account's numeric ID as a string, so 42 becomes "42".
        account.setFromAccountId(String.valueOf(account.getAccountId()));
        account.setFromAccountNo(account.getAccountNo());

        // The serialized account is the one at defaultAccountIndex, which
        // OqaabSpinnerSelectListener updates.
        String json = (new Gson()).toJson(fragment.accounts.get(fragment.defaultAccountIndex), Account.class);
        HesabApiFactory.getInstance().createApi(fragment.requireContext()).payOqaabBill(fragment.sessionHelper.getEncryptedPayload(), fragment.cryptoHelper.encrypt(json))
                .enqueue(new OqaabBillResponseCallback(fragment));
    }

}
