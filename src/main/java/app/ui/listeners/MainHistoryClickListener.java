package app.ui.listeners;

import af.hesab.app.R;
import af.hesab.app.view.fragment.MainFragment;

import android.view.View;

import d.e.a.a.a;

public final class MainHistoryClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public MainHistoryClickListener(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void onClick(View view) {
        MainFragment mainFragment = this.fragment;
        // A null account switches the target from the transactions-history action to
        // connectAccountsFragment. That lookup starts from the fragment's root view rather than
        // the clicked view.
        if (mainFragment.account != null) {
            a.q0(i.h.b.e.w(view), R.id.actionMainToTransactionsHistory, null);
        } else {
            i.h.b.e.w(mainFragment.binding.root).d(R.id.connectAccountsFragment, null, null);
        }
    }
}
