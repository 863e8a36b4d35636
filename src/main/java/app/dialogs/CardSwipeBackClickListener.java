/*
 * Back button of the swipe dialog: while the PIN view is visible it returns to the swipe screen
 * through resetScreen, otherwise it performs the dialog's normal back action.
 */
package app.dialogs;

import android.view.View;

public final class CardSwipeBackClickListener implements View.OnClickListener {

    public final CardSwipeDialog dialog;

    public CardSwipeBackClickListener(CardSwipeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CardSwipeDialog dialog = this.dialog;
        if (dialog.pinView.getVisibility() == View.VISIBLE) {
            dialog.resetScreen();
        } else {
            dialog.onBackPressed();
        }
    }
}
