/*
 * RxJava observer that collects Stripe fee figures from a stream of bank-fee entries into the
 * fragment. When the stream completes, it attaches a fee watcher to the amount field. Each
 * subscription is added to the fragment's disposables, so clearing those also ends this stream.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.model.HesabConfig;
import af.hesab.app.view.fragment.wallet.addMoney.AddStripeMoneyFragment;

import android.util.Log;

public class BankFeeObserver implements io.reactivex.rxjava3.core.Observer {

    public final AddStripeMoneyFragment fragment;

    public BankFeeObserver(AddStripeMoneyFragment addStripeMoneyFragment) {
        this.fragment = addStripeMoneyFragment;
    }

    @Override
    public void onComplete() {
        // The fee watcher is only attached once both fee parts are known
        if (fragment.minAmount != 0 && fragment.maxAmount != 0) {
            // The watcher receives minAmount as its percentage and maxAmount as its fixed fee.
            fragment.amountEditText.addTextChangedListener(new StripeFeeTextWatcher(fragment, fragment.minAmount, fragment.maxAmount));
        }
    }

    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
        fragment.disposables.add(disposable);
    }

    @Override
    public void onError(Throwable e) {
        // An error ends the stream without onComplete, so no watcher is attached.
        Log.w("StripeAddMoney", "onError: AIB Calculate Fees: ", e);
    }

    @Override
    public void onNext(Object o) {
        HesabConfig.BankFee bankFee = (HesabConfig.BankFee) o;
        Log.i("StripeAddMoney", "onNext: Bank -> " + bankFee.getName());
        // Type 1 fills minAmount and type 2 fills maxAmount; other types are ignored, and a later
        // entry of the same type overwrites an earlier one.
        if (bankFee.getType() == 1) {
            fragment.minAmount = bankFee.getFees();
        } else if (bankFee.getType() == 2) {
            fragment.maxAmount = bankFee.getFees();
        }
    }
}
