/*
 * Click handler that opens LocationPickerActivity for a result under request code 999. The result
 * comes back to the fragment under that same code, so both places must use 999.
 */
package app.fenneRen.listeners;

import af.hesab.app.mapSelector.LocationPickerActivity;
import af.hesab.app.view.fragment.fenneRen.AddStoreFragment;

import android.content.Intent;
import android.view.View;

import java.util.Objects;

public final class LocationPickerClickListener implements View.OnClickListener {
    public final AddStoreFragment fragment;

    public LocationPickerClickListener(AddStoreFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(fragment);
        Intent
            intent = new Intent(fragment.requireActivity(), LocationPickerActivity.class);
        fragment.startActivityForResult(intent,
            999);
    }
}
