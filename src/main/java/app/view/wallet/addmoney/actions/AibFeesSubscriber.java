package app.view.wallet.addmoney.actions;

import af.hesab.app.model.HesabConfig;
import af.hesab.app.view.fragment.wallet.addMoney.AddAibMoneyFragment;
import l.b.a.b.h_2;
import l.b.a.c.b;

import android.util.Log;

/**
 * Collects the AIB bank fees. Type 1 sets the percentage and type 2 the fixed amount; other types
 * are ignored.
 */
public class AibFeesSubscriber implements h_2 {
    public final AddAibMoneyFragment fragment;

    @Override
    public void a() {
        AddAibMoneyFragment addAibMoneyFragment = this.fragment;
        float f = addAibMoneyFragment.feePercent;
        // Only show the fee preview once both fee parts are known
        if (!(f == 0.0f || addAibMoneyFragment.fixedFee == 0.0f)) {
            // The watcher copies both fees at completion, so later changes to the fragment's
            // fields do not reach it.
            addAibMoneyFragment.currencyInput.addTextChangedListener(new AibAmountTextWatcher(addAibMoneyFragment, f, addAibMoneyFragment.fixedFee));
        }
    }

    @Override
    public void b(Throwable th) {
        Log.w("AddAibMoneyFragment", "onError: AIB Calculate Fees: ", th);
    }

    @Override
    public void d(Object obj) {
        HesabConfig.BankFee bankFee = (HesabConfig.BankFee) obj;
        Log.i("AddAibMoneyFragment", d.e.a.a.a.T("onNext: Bank -> ").append(bankFee.getName()).toString());
        if (bankFee.getType() == 1) {
            // A later fee of the same type overwrites an earlier one.
            this.fragment.feePercent = bankFee.getFees();
        } else if (bankFee.getType() == 2) {
            this.fragment.fixedFee = bankFee.getFees();
        }
    }

    @Override
    public void c(b disposable) {
        this.fragment.disposables12.c(disposable);
    }

    public AibFeesSubscriber(AddAibMoneyFragment addAibMoneyFragment) {
        this.fragment = addAibMoneyFragment;
    }
}
