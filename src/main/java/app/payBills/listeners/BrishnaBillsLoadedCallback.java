package app.payBills.listeners;

import af.hesab.app.R;
import af.hesab.app.view.fragment.payBills.PayBrishnaBillsFragment;

import android.widget.ArrayAdapter;

import java.util.List;
import java.util.Map;

public final class BrishnaBillsLoadedCallback implements l.b.a.e.b {

    private final PayBrishnaBillsFragment fragment;
    private final List bills;

    public BrishnaBillsLoadedCallback(PayBrishnaBillsFragment fragment, List bills) {
        this.fragment = fragment;
        this.bills = bills;
    }

    @Override
    public final void a(Object result, Object error) {
        // Used as a map from bill number text to AssociatedBills.Bill for the lookup on selection.
        final Map billsByNumber = (Map) result;

        ArrayAdapter dropdownAdapter = new ArrayAdapter(fragment.requireContext(), R.layout.item_dropdown, bills);
        // Threshold 1 shows suggestions after the first typed character.
        fragment.binding.billNumberInput.setThreshold(1);
        fragment.binding.billNumberInput.setAdapter(dropdownAdapter);
        fragment.binding.billNumberInput.setOnItemClickListener(new BrishnaBillSelectListener(fragment, billsByNumber));
    }

}
