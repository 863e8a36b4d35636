/*
 * Shows a status message on the swipe dialog and colours its background by the known message it
 * matches, ignoring case. The ready and swipe prompts get the success colour, the connect and
 * testing messages the error colour, and anything else the primary colour. A null or empty message
 * leaves the status untouched.
 */
package app.dialogs;

import af.hesab.app.R;

import android.view.View;

import java.util.Objects;

/**
 * Updates the status on dialog
 */
public final class StatusMessageTask implements Runnable {
    public final String message;
    public final CardSwipeDialog dialog;

    public StatusMessageTask(CardSwipeDialog dialog, String message) {
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public final void run() {
        CardSwipeDialog dialog = this.dialog;
        String string = this.message;
        Objects.requireNonNull(dialog);
        if (string == null || string.isEmpty()) {
            return;
        }
        dialog.binding.tvSwipeCardStatus.setText(string);

        if (string.equalsIgnoreCase(dialog.getContext().getResources().getString(R.string.mpos_ready)) || string.equalsIgnoreCase(dialog.getContext().getResources().getString(R.string.please_swipe_card))) {
            dialog.binding.tvSwipeCardStatus.setBackgroundResource(R.color.colorSuccess);
        } else if (string.equalsIgnoreCase(dialog.getContext().getResources().getString(R.string.please_connect_mpos)) || string.equalsIgnoreCase(dialog.getContext().getResources().getString(R.string.mpos_testing_params))) {
            dialog.binding.tvSwipeCardStatus.setBackgroundResource(R.color.colorError);

        } else if (dialog.pendingData != null && string.equalsIgnoreCase(dialog.getContext().getResources().getString(R.string.mpos_stopped))) {
            dialog.binding.tvSwipeCardStatus.setBackgroundResource(R.color.colorPrimary);
            dialog.binding.tvSwipeCardStatus.setText(dialog.getContext().getResources().getString(R.string.enter_pin));

        } else {
            dialog.binding.tvSwipeCardStatus.setBackgroundResource(R.color.colorPrimary);
        }
        // Made visible for every non-empty message.
        dialog.binding.tvSwipeCardStatus.setVisibility(View.VISIBLE);
    }
}
