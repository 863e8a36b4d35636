package app.dialogs;

import android.view.View;

public final class CancelActionListener implements View.OnClickListener {
    public final ConfirmationSheet sheet;

    @Override
    public final void onClick(View v) {
        ConfirmationSheet sheet = this.sheet;
        // The cancel callback always runs before dismiss is called on the sheet.
        sheet.callback.onCancel();
        sheet.dismiss();
    }

    public CancelActionListener(ConfirmationSheet sheet) {
        this.sheet = sheet;
    }
}
