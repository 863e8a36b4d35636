/*
 * Reacts to a new account list for the Stripe add-money screen. An existing target account number
 * on the fragment is simply shown in the text field. Otherwise, if the fragment's account-list
 * LiveData exists, accounts are filtered by StripeAccountFilter on the io scheduler and passed on
 * the main thread to WalletAccountObserver; with neither, it only logs.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.model.AccountList;
import af.hesab.app.view.fragment.wallet.addMoney.AddStripeMoneyFragment;

import android.util.Log;

public final class StripeAccountsObserver implements androidx.lifecycle.Observer {
    public final AddStripeMoneyFragment fragment;

    public StripeAccountsObserver(AddStripeMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AccountList accountList = (AccountList) obj;
        AddStripeMoneyFragment fragment = this.fragment;
        // When this branch is taken, the emitted list is not read at all.
        if (fragment.toAccountNumber != null) {
            fragment.textInput.setText(fragment.toAccountNumber);
        } else if (fragment.getAccountListLiveData() != null) {
            io.reactivex.rxjava3.core.Observable.fromIterable(accountList.getAccounts()).filter(StripeAccountFilter.INSTANCE)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new WalletAccountObserver(fragment));
        } else {
            Log.i("StripeAddMoney", "getWalletAccount: Null Account.");
        }
    }
}
