/*
 * RxJava observer that receives filtered accounts and writes each one into the fragment's
 * walletAccount and text input. Its subscription is added to the fragment's disposables in
 * onSubscribe. Completion and errors are only logged.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.wallet.addMoney.AddApsMoneyFragment;

import android.util.Log;

public class ApsWalletAccountLoader implements io.reactivex.rxjava3.core.Observer {
    public final AddApsMoneyFragment fragment;

    public ApsWalletAccountLoader(AddApsMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        Log.i("AddAPSMoneyFrag", "onComplete: GetWalletAccount Completed.");
    }

    @Override
    public void onError(Throwable error) {
        Log.w("AddAPSMoneyFrag", "onError: GetWalletAccount -> ", error);
    }

    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
        fragment.disposables.add(disposable);
    }

    @Override
    public void onNext(Object o) {
        // If several accounts pass the filter, each onNext overwrites the previous one, so the
        // last account emitted wins.
        Account account = (Account) o;
        fragment.walletAccount = account;
        fragment.textInput.setText(account.getAccountNo());
    }
}
