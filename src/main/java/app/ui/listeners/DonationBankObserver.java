/*
 * Observes a stream of organization banks for a donation. Every emission is stored as the
 * fragment's selectedBank. The first bank whose transRouterId equals the account's submits the
 * donation, at most once per observer. On completion, an error dialog naming the merchant and the
 * user's bank appears only if selectedBank is still null.
 */
package app.ui.listeners;

import af.hesab.app.R;
import af.hesab.app.model.BillOrganizationAccounts;
import af.hesab.app.view.fragment.DonateFragment;

import android.util.Log;


import java.util.Locale;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class DonationBankObserver implements Observer<BillOrganizationAccounts.OrgBank> {
    public final DonateFragment fragment;
    /**
     * Stays true once set, so later matching banks from the same stream are ignored.
     */
    private boolean submitted;

    @Override
    public void onComplete() {
        Log.i("FragDonation", "onComplete: Called.");
        DonateFragment donateFragment = this.fragment;
        if (donateFragment.selectedBank == null) {
            // The string is formatted with the default locale, using the organization's business
            // name and then the account's bank name.
            donateFragment.showErrorDialog(String.format(Locale.getDefault(), donateFragment.requireContext().getResources().getString(R.string._merchant_not_support_selected_bank), new Object[]{donateFragment.billOrganizationAccounts.getOrganization().getBusinessName(), donateFragment.account.getBankName()}), 0);
        }
    }

    @Override
    public void onNext(BillOrganizationAccounts.OrgBank orgBank) {
        StringBuilder T = new StringBuilder("onNext: ");
        T.append(orgBank.getAccountNo());
        Log.i("FragDonation", T.toString());
        // This is overwritten on every emission, matching or not, so after completion selectedBank
        // holds the last emitted bank and not necessarily the submitted one.
        this.fragment.selectedBank = orgBank;
        // This runs for every emitted bank; only the first match with the account's transRouterId
        // submits a donation.
        if (!submitted && orgBank.getTransRouterId() == this.fragment.account.getTransRouterId()) {
            submitted = true;
            DonateFragment.submitDonation(this.fragment, orgBank);
        }
    }

    @Override
    public void onSubscribe(Disposable bVar) {
        Log.i("FragDonation", "onSubscribe: Called.");
        // The subscription handle is added to fragment.disposables.
        this.fragment.disposables.add(bVar);
    }

    public DonationBankObserver(DonateFragment donateFragment) {
        this.fragment = donateFragment;
    }

    @Override
    public void onError(Throwable th) {
        // Only logs. Under RxJava's contract onComplete does not follow onError, so a failed
        // stream shows no dialog.
        Log.i("FragDonation", "onError: Called.");
    }
}
