/*
 * List item handler for the M-Paisa account type picker: it records the picked position on the
 * fragment and shows or hides the two extra input layouts to match.
 */
package app.view.listener.wallet;

import af.hesab.app.view.fragment.wallet.ConnectMPaisaFragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

public final class ConnectMPaisaItemClickListener implements AdapterView.OnItemClickListener {
    public final ConnectMPaisaFragment fragment;

    public ConnectMPaisaItemClickListener(ConnectMPaisaFragment connectMPaisaFragment) {
        this.fragment = connectMPaisaFragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        ConnectMPaisaFragment connectMPaisaFragment = this.fragment;
        // The position is stored before it is checked, so a position other than 0 or 1 still
        // becomes selectedType, which the submit listener then rejects as an empty account type.
        connectMPaisaFragment.selectedType = position;
        // Only account type 1 shows the extra login fields.
        LinearLayout linearLayout;
        int visibility;
        if (position == 0) {
            linearLayout = connectMPaisaFragment.layoutOne;
            // 8 is View.GONE, so type 0 hides both extra layouts.
            visibility = 8;
        } else if (position == 1) {
            linearLayout = connectMPaisaFragment.layoutOne;
            // 0 is View.VISIBLE, so type 1 shows both extra layouts.
            visibility = 0;
        } else {
            // Any other position leaves both layouts as they were.
            return;
        }
        linearLayout.setVisibility(visibility);
        connectMPaisaFragment.layoutTwo.setVisibility(visibility);
    }
}
