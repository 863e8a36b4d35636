package app.ui.listeners;

import af.hesab.app.R;
import af.hesab.app.model.BillOrganizationAccounts;
import af.hesab.app.view.fragment.DonateFragment;

import android.util.Log;

import d.e.a.a.a;

import java.util.Locale;

import l.b.a.b.h_2;
import l.b.a.c.b;

/**
 * Observes the organization's banks. The last emitted bank becomes selectedBank, and a bank with a
 * matching transRouterId submits the donation.
 */
public class DonationBankObserver implements h_2<BillOrganizationAccounts.OrgBank> {
    public final DonateFragment fragment;

    @Override
    public void a() {
        Log.i("FragDonation", "onComplete: Called.");
        DonateFragment donateFragment = this.fragment;
        // selectedBank is only set in d(...), so null here means no bank was emitted. The error
        // names the organization and the account's bank.
        if (donateFragment.selectedBank == null) {
            donateFragment.showErrorDialog(String.format(Locale.getDefault(), donateFragment.u0().getResources().getString(R.string._merchant_not_support_selected_bank), new Object[]{donateFragment.billOrganizationAccounts.getOrganization().getBusinessName(), donateFragment.account.getBankName()}), 0);
        }
    }

    @Override
    public void d(BillOrganizationAccounts.OrgBank orgBank) {
        StringBuilder T = a.T("onNext: ");
        T.append(orgBank.getAccountNo());
        Log.i("FragDonation", T.toString());
        this.fragment.selectedBank = orgBank;
        // This runs for every emitted bank, so each match with the account's transRouterId submits
        // a donation.
        if (orgBank.getTransRouterId() == this.fragment.account.getTransRouterId()) {
            DonateFragment.submitDonation(this.fragment, orgBank);
        }
    }

    @Override
    public void c(b bVar) {
        Log.i("FragDonation", "onSubscribe: Called.");
        // The subscription handle is added to fragment.disposables2.
        this.fragment.disposables2.c(bVar);
    }

    public DonationBankObserver(DonateFragment donateFragment) {
        this.fragment = donateFragment;
    }

    @Override
    public void b(Throwable th) {
        Log.i("FragDonation", "onError: Called.");
    }
}
