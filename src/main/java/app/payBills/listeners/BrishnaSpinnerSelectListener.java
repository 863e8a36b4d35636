/*
 * Records the clicked account position as the fragment's selectedIndex, which
 * BrishnaPayClickListener and BrishnaPinEntryCallback use to pick the paying account.
 */
package app.payBills.listeners;

import af.hesab.app.view.fragment.payBills.PayBrishnaBillsFragment;

import android.view.View;
import android.widget.AdapterView;

public final class BrishnaSpinnerSelectListener implements AdapterView.OnItemClickListener {

    private final PayBrishnaBillsFragment fragment;

    public BrishnaSpinnerSelectListener(PayBrishnaBillsFragment mFragment) {
        this.fragment = mFragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        fragment.selectedIndex = position;
    }

}
