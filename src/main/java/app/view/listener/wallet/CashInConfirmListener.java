package app.view.listener.wallet;

import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.wallet.CashInFragment;

import android.app.Dialog;

import app.callbacks.AccountSelectionListener;

import outline.MathUtil;

/**
 * Confirms a cash-in. The account and dialog passed to the callback are ignored, and the result
 * goes to CashInCallback.
 */
public final class CashInConfirmListener implements AccountSelectionListener {
    public final CashInFragment fragment;

    public CashInConfirmListener(CashInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAccountSelected(Account account, Dialog dialog) {
        // Progress is shown before the request is sent.
        fragment.showProgressDialog();
        // The request is built from the fragment's selected account
        String data = new d.i.c.k_2().h(fragment.selectedAccount, Account.class);
        MathUtil.h("confirmBanksPayment: Data :", data, "FragCashIn").getApi(fragment.u0())
                .confirmCashIn(fragment.tokenProvider.getEncryptedPayload(), fragment.requestFactory.encode(data))
                .y0(new CashInCallback(fragment));
    }
}
