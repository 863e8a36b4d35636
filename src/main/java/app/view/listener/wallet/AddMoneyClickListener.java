package app.view.listener.wallet;

import af.hesab.app.R;
import app.util.MathUtil;

import android.view.View;

/**
 * Stateless, so a single shared INSTANCE serves every view. It navigates with no arguments.
 */
public final class AddMoneyClickListener implements View.OnClickListener {
    public static final AddMoneyClickListener INSTANCE;
    @Override
    public final void onClick(final View view) {
        MathUtil.navigate(i.h.b.e.w(view), R.id.actionWalletToAddMoney, null);
    }

    static {
        INSTANCE = new AddMoneyClickListener();
    }
}
