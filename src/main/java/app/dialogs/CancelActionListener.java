package app.dialogs;

import android.view.View;

public final class CancelActionListener implements View.OnClickListener {
    public final ConfirmationSheet sheet;

    @Override
    public final void onClick(View v) {
        ConfirmationSheet sheet = this.sheet;
        // The cancel callback always runs before F0 is called on the sheet.
        sheet.listener.onCancel();
        sheet.F0();
    }

    public CancelActionListener(ConfirmationSheet sheet) {
        this.sheet = sheet;
    }
}
