package app.view.wallet.addmoney.actions;

import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.wallet.addMoney.AddStripeMoneyFragment;
import l.b.a.b.h_2;
import l.b.a.c.b;

import android.util.Log;

/**
 * Receives the wallet account, stores it on the fragment and shows its number in the text input.
 * Errors are only logged.
 */
public class WalletAccountObserver implements h_2 {
	public final AddStripeMoneyFragment fragment;

	public WalletAccountObserver(final AddStripeMoneyFragment fragment2) {
		super();
		this.fragment = fragment2;
	}


	@Override
	public void a() {
		Log.i("StripeAddMoney", "onComplete: GetWalletAccount Completed.");
	}

	@Override
	public void b(final Throwable e) {
		Log.w("StripeAddMoney", "onError: GetWalletAccount -> ", e);
	}

	@Override
	public void d(final Object o) {
		// The cast fails if anything other than an Account is delivered.
		Account it = (Account) o;
		this.fragment.account = it;
		this.fragment.textInput.setText(it.getAccountNo());
	}

	@Override
	public void c(final b it) {
		this.fragment.disposables14.c(it);
	}
}
