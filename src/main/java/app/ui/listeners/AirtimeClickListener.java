/*
 * Passes a click to the airtime fragment's handler, then resets the fragment's airtime view
 * progress to zero.
 */
package app.ui.listeners;

import af.hesab.app.view.fragment.BuyAirtimeFragment;

import android.view.View;

public final class AirtimeClickListener implements View.OnClickListener {
    public final BuyAirtimeFragment fragment;

    @Override
    public final void onClick(View view) {
        BuyAirtimeFragment fragment = this.fragment;
        fragment.onAirtimeClicked();
        // The reset runs after onAirtimeClicked returns, so the handler still sees the earlier
        // progress.
        fragment.airtimeView.setProgress(0.0F);
    }

    public AirtimeClickListener(BuyAirtimeFragment fragment) {
        this.fragment = fragment;
    }
}
