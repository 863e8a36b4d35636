/*
 * Fills the customer name field when the user picks a Brishna bill number from the dropdown.
 */
package app.payBills.listeners;

import af.hesab.app.model.AssociatedBills;
import af.hesab.app.view.fragment.payBills.PayBrishnaBillsFragment;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

public final class BrishnaBillSelectListener implements AdapterView.OnItemClickListener {

    private final PayBrishnaBillsFragment fragment;
    private final Map billsByNumber;

    public BrishnaBillSelectListener(PayBrishnaBillsFragment fragment, Map billsByNumber) {
        this.fragment = fragment;
        this.billsByNumber = billsByNumber;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The bill is looked up by the text now in the selector, not by position, so the map keys
        // must match the dropdown entries; an unknown number leaves the name field unchanged.
        AssociatedBills.Bill bill = (AssociatedBills.Bill) billsByNumber.get(fragment.binding.brishnaNumberSelector.getText().toString());
        if (bill != null) {
            String customerName = bill.getCustomerName();
            fragment.binding.customerNameField.setText(customerName);
        }
    }

}
