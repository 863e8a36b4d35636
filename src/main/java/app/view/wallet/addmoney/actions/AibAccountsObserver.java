/*
 * Reacts to a new account list for the AIB add-money screen. A receiver number already set on the
 * fragment wins and is written into the text field. Otherwise, when the fragment's account-list
 * LiveData exists, the accounts are filtered by AibAccountFilter off the main thread and each
 * match is delivered on the main thread to AibAccountSubscriber.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.model.AccountList;
import af.hesab.app.view.fragment.wallet.addMoney.AddAibMoneyFragment;

import android.util.Log;

public final class AibAccountsObserver implements androidx.lifecycle.Observer {
    public final AddAibMoneyFragment fragment;

    public AibAccountsObserver(AddAibMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AccountList accountList = (AccountList) obj;
        AddAibMoneyFragment fragment = this.fragment;
        // In this branch the emitted account list is not read at all.
        if (fragment.receiverNumber != null) {
            fragment.textInput.setText(fragment.receiverNumber);
        } else if (fragment.getAccountListLiveData() != null) {
            // Filtering runs on the io scheduler; observeOn moves results back to the main thread
            // before the subscriber touches views.
            io.reactivex.rxjava3.core.Observable.fromIterable(accountList.getAccounts()).filter(AibAccountFilter.INSTANCE)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new AibAccountSubscriber(fragment));
        } else {
            Log.i("AddAibMoneyFragment", "getWalletAccount: Null Account.");
        }
    }
}
