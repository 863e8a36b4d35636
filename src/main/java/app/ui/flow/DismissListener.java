/*
 * Stateless click handler that only dismisses the dialog it is attached to. It holds no state, so
 * one INSTANCE can be reused.
 */
package app.ui.flow;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
    public static final DismissListener INSTANCE = new DismissListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
