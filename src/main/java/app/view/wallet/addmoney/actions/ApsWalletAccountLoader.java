package app.view.wallet.addmoney.actions;

import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.wallet.addMoney.AddApsMoneyFragment;

import android.util.Log;

public class ApsWalletAccountLoader implements l.b.a.b.h_2 {
    public final AddApsMoneyFragment fragment;

    public ApsWalletAccountLoader(AddApsMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        // Completion and errors are only logged, so walletAccount keeps whatever value it had.
        Log.i("AddAPSMoneyFrag", "onComplete: GetWalletAccount Completed.");
    }

    @Override
    public void b(Throwable error) {
        Log.w("AddAPSMoneyFrag", "onError: GetWalletAccount -> ", error);
    }

    @Override
    public void c(l.b.a.c.b disposable) {
        // The subscription is registered in fragment.disposables together with the fragment's
        // other subscriptions.
        fragment.disposables.c(disposable);
    }

    @Override
    public void d(Object o) {
        // Stores the account and shows its account number in walletAccountText.
        Account account = (Account) o;
        fragment.walletAccount = account;
        fragment.walletAccountText.setText(account.getAccountNo());
    }
}
