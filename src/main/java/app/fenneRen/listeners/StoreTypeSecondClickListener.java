/*
 * Sets the fragment's isInside flag to 1 before calling chooseImage(1); the first store-type
 * listener differs only by setting 0.
 */
package app.fenneRen.listeners;

import af.hesab.app.view.fragment.fenneRen.AddStoreFragment;

import android.view.View;

public final class StoreTypeSecondClickListener implements View.OnClickListener {
    public final AddStoreFragment fragment;

    public StoreTypeSecondClickListener(AddStoreFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onClick(View v) {
        fragment.isInside = 1;
        fragment.chooseImage(1);
    }
}
