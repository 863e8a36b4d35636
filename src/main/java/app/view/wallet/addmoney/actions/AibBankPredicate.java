/*
 * Stateless RxJava predicate, shared through INSTANCE, that keeps only bank-fee entries whose bank
 * id equals 2.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.model.HesabConfig;

public final class AibBankPredicate implements io.reactivex.rxjava3.functions.Predicate {
    public final static AibBankPredicate INSTANCE = new AibBankPredicate();

    @Override
    public final boolean test(Object obj) {
        // An item that is not a BankFee throws ClassCastException.
        HesabConfig.BankFee bankFee = (HesabConfig.BankFee) obj;
        return bankFee.getBankId() == 2;
    }
}
