/*
 * Receives the loaded Brishna bills as a map keyed by bill number and sets up the number dropdown.
 * The list supplies its suggestions, and the map goes to BrishnaBillSelectListener for the name
 * lookup.
 */
package app.payBills.listeners;

import io.reactivex.rxjava3.functions.BiConsumer;
import af.hesab.app.model.AssociatedBills;
import af.hesab.app.R;
import af.hesab.app.view.fragment.payBills.PayBrishnaBillsFragment;

import android.widget.ArrayAdapter;

import java.util.List;
import java.util.Map;

public final class BrishnaBillsLoadedCallback implements BiConsumer<Map<String, AssociatedBills.Bill>, Throwable> {

    private final PayBrishnaBillsFragment fragment;
    private final List bills;

    public BrishnaBillsLoadedCallback(PayBrishnaBillsFragment fragment, List bills) {
        this.fragment = fragment;
        this.bills = bills;
    }

    @Override
    public final void accept(Map<String, AssociatedBills.Bill> result, Throwable error) {
        final Map billsByNumber = (Map) result;

        ArrayAdapter dropdownAdapter = new ArrayAdapter(fragment.requireContext(), R.layout.item_dropdown, bills);
        // A threshold of 1 makes suggestions appear after a single typed character.
        fragment.binding.brishnaNumberSelector.setThreshold(1);
        fragment.binding.brishnaNumberSelector.setAdapter(dropdownAdapter);
        // The select listener gets the map so that choosing an entry can fill in the customer
        // name.
        fragment.binding.brishnaNumberSelector.setOnItemClickListener(new BrishnaBillSelectListener(fragment, billsByNumber));
    }

}
