/*
 * Stateless click handler, reused through INSTANCE, that only dismisses its dialog, such as the
 * facial-data error alert built by FacialDataCallback.
 */
package app.ui.flow;

import android.content.DialogInterface;

public final class ErrorDismissListener implements DialogInterface.OnClickListener {
    public static final ErrorDismissListener INSTANCE = new ErrorDismissListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
