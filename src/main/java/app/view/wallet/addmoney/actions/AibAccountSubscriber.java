/*
 * RxJava observer that feeds the wallet account stream into the AIB add-money fragment. Each
 * emitted account becomes the fragment's source account, and its number is shown in the text
 * input. Completion and errors are only logged.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.wallet.addMoney.AddAibMoneyFragment;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import android.util.Log;

public class AibAccountSubscriber implements Observer {
    public final AddAibMoneyFragment fragment;

    @Override
    public void onComplete() {
        Log.i("AddAibMoneyFragment", "onComplete: GetWalletAccount Completed.");
    }

    @Override
    public void onError(Throwable th) {
        // After an error the source account keeps whatever value it already had.
        Log.w("AddAibMoneyFragment", "onError: GetWalletAccount -> ", th);
    }

    @Override
    public void onNext(Object obj) {
        Account account = (Account) obj;
        AddAibMoneyFragment addAibMoneyFragment = this.fragment;
        // With several emissions the last account wins, because both the field and the text are
        // overwritten each time.
        addAibMoneyFragment.sourceAccount = account;
        addAibMoneyFragment.textInput.setText(account.getAccountNo());
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Registers the subscription in the fragment's disposables collection as soon as it
        // starts.
        this.fragment.disposables.add(disposable);
    }

    public AibAccountSubscriber(AddAibMoneyFragment addAibMoneyFragment) {
        this.fragment = addAibMoneyFragment;
    }
}
