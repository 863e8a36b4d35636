/*
 * Runs after the user picks a paying account on the donation screen. It shows the fragment's
 * progress dialog and sends a donate request. The request carries the token holder's encrypted
 * payload and the account, which is serialized to JSON with Gson and then encrypted by the
 * fragment's request helper. DonateBankCallback handles the reply asynchronously, receiving the
 * fragment and the organization bank given at construction. The passed dialog is not used here.
 */
package app.ui.listeners;

import af.hesab.app.model.Account;
import af.hesab.app.model.BillOrganizationAccounts;
import af.hesab.app.view.fragment.DonateFragment;

import android.app.Dialog;

import app.callbacks.AccountSelectionListener;
import app.network2.HesabApiFactory;

/**
 * Handles payment flow once user selects a payment account in donation screen.
 */
public final class DonatePaymentListener implements AccountSelectionListener {

    public final DonateFragment fragment;
    public final BillOrganizationAccounts.OrgBank orgBank;

    public DonatePaymentListener(DonateFragment fragment, BillOrganizationAccounts.OrgBank orgBank) {
        this.fragment = fragment;
        this.orgBank = orgBank;
    }

    @Override
    public void onAccountSelected(Account senderAccount, Dialog dialog) {
        DonateFragment frag = this.fragment;
        BillOrganizationAccounts.OrgBank org = this.orgBank;
        frag.showProgressDialog();
        String json = (new com.google.gson.Gson()).toJson(senderAccount, Account.class);
        HesabApiFactory.getInstance().createApi(frag.requireContext()).donate(frag.tokenHolder.getEncryptedPayload(), frag.requestHelper.encrypt(json)).enqueue(new DonateBankCallback(frag, org));
    }
}
