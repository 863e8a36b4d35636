/*
 * Forwards each non-null AIBData from the observed LiveData to the fragment's validateAddMoney;
 * null emissions are dropped with no effect.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.model.AIBData;
import af.hesab.app.view.fragment.wallet.addMoney.AddAibMoneyFragment;

import java.util.Objects;

public final class AibDataObserver implements androidx.lifecycle.Observer {
    public final AddAibMoneyFragment fragment;

    public AibDataObserver(AddAibMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AIBData aibData = (AIBData) obj;
        AddAibMoneyFragment fragment = this.fragment;
        // Throws NullPointerException early if the observer was built with a null fragment.
        Objects.requireNonNull(fragment);
        if (aibData != null) {
            fragment.validateAddMoney(aibData);
        }
    }
}
