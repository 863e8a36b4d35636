package app.view.wallet.addmoney.actions;

import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.wallet.addMoney.AddAibMoneyFragment;
import l.b.a.b.h_2;
import l.b.a.c.b;

import android.util.Log;

/**
 * Receives the wallet account for the AIB screen. Completion and errors are only logged.
 */
public class AibAccountSubscriber implements h_2 {
    public final AddAibMoneyFragment fragment;

    @Override
    public void a() {
        Log.i("AddAibMoneyFragment", "onComplete: GetWalletAccount Completed.");
    }

    @Override
    public void b(Throwable th) {
        Log.w("AddAibMoneyFragment", "onError: GetWalletAccount -> ", th);
    }

    @Override
    public void d(Object obj) {
        Account account = (Account) obj;
        AddAibMoneyFragment addAibMoneyFragment = this.fragment;
        // Each emitted account replaces the previous one, so the last emission wins.
        addAibMoneyFragment.sourceAccount = account;
        addAibMoneyFragment.textInput.setText(account.getAccountNo());
    }

    @Override
    public void c(b disposable) {
        // The subscription is added to the fragment's disposables12 alongside its other
        // subscriptions.
        this.fragment.disposables12.c(disposable);
    }

    public AibAccountSubscriber(AddAibMoneyFragment addAibMoneyFragment) {
        this.fragment = addAibMoneyFragment;
    }
}
