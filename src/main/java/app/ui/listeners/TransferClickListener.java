package app.ui.listeners;

import af.hesab.app.R;

import android.view.View;

import d.e.a.a.a;

/**
 * Stateless shared instance. Passes the transfer action id with null arguments.
 */
public final class TransferClickListener implements View.OnClickListener {
    public static final TransferClickListener INSTANCE = new TransferClickListener();

    @Override
    public final void onClick(View view) {
        a.q0(i.h.b.e.w(view), R.id.actionMainToTransfer, null);
    }
}
