/*
 * RxJava observer that collects AIB bank fees into the add-money fragment. Each emitted fee is
 * stored by its type. Once the stream completes, a fee-preview text watcher is attached to the
 * amount input with the collected values. Errors are only logged, and no watcher is attached in
 * that case.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.model.HesabConfig;
import af.hesab.app.view.fragment.wallet.addMoney.AddAibMoneyFragment;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import android.util.Log;

public class AibFeesSubscriber implements Observer {
    public final AddAibMoneyFragment fragment;

    @Override
    public void onComplete() {
        AddAibMoneyFragment addAibMoneyFragment = this.fragment;
        float f = addAibMoneyFragment.feePercent;
        // Only show the fee preview once both fee parts are known
        if (!(f == 0.0f || addAibMoneyFragment.fixedFee == 0.0f)) {
            addAibMoneyFragment.currencyInput.addTextChangedListener(new AibAmountTextWatcher(addAibMoneyFragment, f, addAibMoneyFragment.fixedFee));
        }
    }

    @Override
    public void onError(Throwable th) {
        Log.w("AddAibMoneyFragment", "onError: AIB Calculate Fees: ", th);
    }

    @Override
    public void onNext(Object obj) {
        HesabConfig.BankFee bankFee = (HesabConfig.BankFee) obj;
        Log.i("AddAibMoneyFragment", new StringBuilder("onNext: Bank -> ").append(bankFee.getName()).toString());
        // Type 1 sets the percentage fee and type 2 the fixed fee. Other types are ignored, and a
        // later fee of the same type overwrites an earlier one.
        if (bankFee.getType() == 1) {
            this.fragment.feePercent = bankFee.getFees();
        } else if (bankFee.getType() == 2) {
            this.fragment.fixedFee = bankFee.getFees();
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Registers the subscription in the fragment's disposables collection as soon as it
        // starts.
        this.fragment.disposables.add(disposable);
    }

    public AibFeesSubscriber(AddAibMoneyFragment addAibMoneyFragment) {
        this.fragment = addAibMoneyFragment;
    }
}
