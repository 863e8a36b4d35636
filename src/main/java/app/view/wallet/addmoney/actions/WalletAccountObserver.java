/*
 * RxJava observer for the wallet account stream. Each emitted Account becomes the fragment's
 * current account, and its account number fills the text input. Errors and completion are only
 * logged. The subscription's Disposable is added to the fragment's disposables container.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.wallet.addMoney.AddStripeMoneyFragment;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import android.util.Log;

public class WalletAccountObserver implements Observer {
	public final AddStripeMoneyFragment fragment;

	public WalletAccountObserver(final AddStripeMoneyFragment fragment2) {
		super();
		this.fragment = fragment2;
	}


	@Override
	public void onComplete() {
		Log.i("StripeAddMoney", "onComplete: GetWalletAccount Completed.");
	}

	@Override
	public void onError(final Throwable e) {
		// After an error the fragment keeps whatever account and text it already had.
		Log.w("StripeAddMoney", "onError: GetWalletAccount -> ", e);
	}

	@Override
	public void onNext(final Object o) {
		Account it = (Account) o;
		// Every emission overwrites the previous one, so the last Account received is the one
		// kept.
		this.fragment.account = it;
		this.fragment.textInput.setText(it.getAccountNo());
	}

	@Override
	public void onSubscribe(final Disposable it) {
		this.fragment.disposables.add(it);
	}
}
