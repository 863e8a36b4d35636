/*
 * LiveData observer that takes a BillOrganizations value and builds a filter adapter from it. It
 * stores the adapter in the fragment's resourceHelper field and sets it on the fragment's recycler
 * view.
 */
package app.fenneRen.listeners;

import androidx.lifecycle.Observer;
import af.hesab.app.model.BillOrganizations;
import af.hesab.app.view.fragment.fenneRen.FenneRenFragment;

import java.util.Objects;

import app.adapter.BillOrganizationFilterAdapter;

public final class FenneRenOrganizationsObserver implements Observer {
    public final FenneRenFragment fragment;

    public FenneRenOrganizationsObserver(FenneRenFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onChanged(Object p1) {
        // With the raw Observer type the value arrives as Object and must be cast; a value of any
        // other type throws ClassCastException.
        BillOrganizations full = (BillOrganizations) p1;
        Objects.requireNonNull(fragment);
        BillOrganizationFilterAdapter adapter = fragment.resourceHelper =
            new BillOrganizationFilterAdapter(full);
        fragment.recyclerView.setAdapter(adapter);
    }
}
