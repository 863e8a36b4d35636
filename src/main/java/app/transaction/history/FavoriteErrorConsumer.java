/*
 * Error handler of loadSourceAccount's account stream: it shows the throwable's localized message
 * through the fragment's showErrorDialog, so a failure in that stream reaches the user instead of
 * being lost.
 */
package app.transaction.history;

import af.hesab.app.view.fragment.HesabBaseFragment;

public final class FavoriteErrorConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final FavoriteTransactionsFragment fragment;

    public FavoriteErrorConsumer(FavoriteTransactionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        HesabBaseFragment hesabBaseFragment = this.fragment;
        Throwable throwable = (Throwable) o;
        hesabBaseFragment.showErrorDialog(throwable.getLocalizedMessage(), 0);
    }
}
