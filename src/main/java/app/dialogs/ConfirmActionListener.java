package app.dialogs;

import android.view.View;

public final class ConfirmActionListener implements View.OnClickListener {
    public final ConfirmationSheet sheet;

    @Override
    public final void onClick(View v) {
        ConfirmationSheet sheet = this.sheet;
        // The confirm callback always runs before dismiss is called on the sheet.
        sheet.callback.onConfirm();
        sheet.dismiss();
    }

    public ConfirmActionListener(ConfirmationSheet sheet) {
        this.sheet = sheet;
    }
}
