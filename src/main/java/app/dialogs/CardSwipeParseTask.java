/*
 * Splits raw track text into the swipe dialog's pending fields, then checks the expiry date. An
 * expired card, or text without a second card-number block, only shows a toast. A valid card
 * switches the dialog to PIN entry and releases the swipe device. Exceptions raised inside the
 * expiry check are caught and ask the user to swipe again.
 */
package app.dialogs;

import af.hesab.app.R;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import app.util.AppUtils;

/**
 * Extracts the card number, expiry date and holder name from
 * the track data.
 */
public final class CardSwipeParseTask implements Runnable {
    public final String trackData;
    public final CardSwipeDialog dialog;

    public CardSwipeParseTask(CardSwipeDialog dialog, String trackData) {
        this.dialog = dialog;
        this.trackData = trackData;
    }

    @Override
    public final void run() {
        CardSwipeDialog dialog = this.dialog;
        String raw = this.trackData;
        Objects.requireNonNull(dialog);
        int separatorIndex = raw.indexOf("^");
        // pendingData is everything from the second character up to the first "^", e.g.
        // "%B1234^DOE/JOHN^2712101?" gives "B1234".
        dialog.pendingData = raw.substring(1, separatorIndex);
        int amountStart = raw.lastIndexOf(";") + 1;
        int amountEnd = raw.indexOf("?", amountStart);
        // pendingAmount is the text after the last ";" up to the next "?", e.g. ";1234=2712?"
        // gives "1234=2712". It is null when the text has no "?;" pair, which later shows the
        // swipe-again toast.
        dialog.pendingAmount = raw.contains("?;") && amountEnd > 0 ? raw.substring(amountStart, amountEnd) : null;
        int start = separatorIndex + 1;
        int end = raw.indexOf("^", start);
        // The holder name and the four expiry characters are taken only when a second "^" has at
        // least four characters after it. In "%B1234^DOE/JOHN^2712101?" that gives "DOE/JOHN" and
        // "2712". Otherwise the earlier values remain.
        if (end > 0 && end < raw.length() - 4) {
            dialog.pendingMessage = raw.substring(start, end);
            dialog.pendingStatus = raw.substring(end + 1, end + 1 + 4);
        }

        try {
            Calendar currDate = Calendar.getInstance();
            // pendingStatus is read as year then month, e.g. "2712" gives year "27" and month
            // "12".
            String yearStr = dialog.pendingStatus.substring(2);
            String monthStr = dialog.pendingStatus.substring(0, 2);
            Calendar exprDate = Calendar.getInstance();
            Date mDate = dialog.parseDate("01", yearStr, monthStr);
            exprDate.setTime(mDate);
            // Field 5 is Calendar.DAY_OF_MONTH, so the expiry becomes the last day of that month,
            // e.g. 31 for month 12, and the card counts as valid through that day.
            int maxDay = exprDate.getActualMaximum(5);
            exprDate.setTime(dialog.parseDate("" + maxDay, yearStr, monthStr));
            // The expiry check comes before the null-amount check, so an expired card reports
            // expiry first.
            if (currDate.compareTo(exprDate) > 0) {
                Toast.makeText(dialog.getContext(), "Card Expired.", Toast.LENGTH_SHORT).show();
                return;
            }
            if (dialog.pendingAmount == null) {
                Toast.makeText(dialog.getContext(), dialog.getContext().getResources().getString(R.string.swipe_again), Toast.LENGTH_SHORT).show();
                return;
            }
            if (currDate.compareTo(exprDate) <= 0) {
                // Only the last four digits of the card number are logged
                String cardNo = dialog.pendingData;
                Log.i("CardSwipeDialog", "onParseData: Card No: ****" + cardNo.substring(Math.max(0, cardNo.length() - 4)));
                Log.i("CardSwipeDialog", "onParseData: Card Holder: " + dialog.pendingMessage);
                Log.i("CardSwipeDialog", "onParseData: Card Expiry: " + dialog.pendingStatus);
                // 4 is View.INVISIBLE, so the animation keeps its space while the PIN view and the
                // currency choice appear.
                dialog.binding.feSwipeCardAnimation.setVisibility(4);
                dialog.pinView.setVisibility(View.VISIBLE);
                dialog.binding.rgSwipeCardCurrency.setVisibility(View.VISIBLE);
                AppUtils.showKeyboard(dialog.pinView);
                dialog.swipeDevice.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(dialog.getContext(), dialog.getContext().getResources().getString(R.string.swipe_again), Toast.LENGTH_SHORT).show();
        }
    }
}
