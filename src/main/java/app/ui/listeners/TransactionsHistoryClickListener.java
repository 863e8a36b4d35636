package app.ui.listeners;

import af.hesab.app.R;

import android.view.View;

import d.e.a.a.a;

/**
 * Stateless, so a single shared instance serves every view.
 */
public final class TransactionsHistoryClickListener implements View.OnClickListener {
    public static final TransactionsHistoryClickListener INSTANCE = new TransactionsHistoryClickListener();

    @Override
    public final void onClick(View view) {
        // Passes the transactions-history action id with null arguments.
        a.q0(i.h.b.e.w(view), R.id.actionMainToTransactionsHistory, null);
    }
}
