package app.transaction.history;

import af.hesab.app.R;

import app.util.AppUtils;

/**
 * Registered on the adapter in k0. It picks the swipe-refresh state from the type of
 * loadStates.d_5.a_4, and for i.w.b0.a it also shows the empty-history toast.
 */
public final class FavoriteStateObserver implements n.s.b.l_2 {
    public final FavoriteTransactionsFragment fragment;

    public FavoriteStateObserver(FavoriteTransactionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        FavoriteTransactionsFragment fragment = this.fragment;
        i.w.m_2 loadStates = (i.w.m_2) o;
        if (loadStates.d_5.a_4 instanceof i.w.b0.b) {
            fragment.swipeRefresh.setRefreshing(true);
        }
        if (loadStates.d_5.a_4 instanceof i.w.b0.c) {
            fragment.swipeRefresh.setRefreshing(false);
        }
        if (loadStates.d_5.a_4 instanceof i.w.b0.a) {
            AppUtils.showErrorToastBottom(fragment.u0(), fragment.u0().getResources().getString(R.string.empty_trans_history), 1);
            fragment.swipeRefresh.setRefreshing(false);
        }
        return n.m_2.a;
    }
}
