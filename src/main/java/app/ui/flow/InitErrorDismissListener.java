/*
 * Stateless click handler, shared through INSTANCE, that dismisses the initialisation-failure
 * alert from InitCallback and starts no retry.
 */
package app.ui.flow;

import android.content.DialogInterface;

public final class InitErrorDismissListener implements DialogInterface.OnClickListener {
    public static final InitErrorDismissListener INSTANCE = new InitErrorDismissListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
