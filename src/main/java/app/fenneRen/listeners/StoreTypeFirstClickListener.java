/*
 * Sets the fragment's isInside flag to 0 before calling chooseImage(1); the second store-type
 * listener differs only by setting 1.
 */
package app.fenneRen.listeners;

import af.hesab.app.view.fragment.fenneRen.AddStoreFragment;

import android.view.View;

public final class StoreTypeFirstClickListener implements View.OnClickListener {
    public final AddStoreFragment fragment;

    public StoreTypeFirstClickListener(AddStoreFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onClick(View v) {
        fragment.isInside = 0;
        fragment.chooseImage(1);
    }
}
