/*
 * Back-press callback that sends the system back action to the fragment's goBack() with its root
 * view; the enabled flag given at construction decides whether it intercepts back presses.
 */
package app.payBills.listeners;

import androidx.activity.OnBackPressedCallback;
import af.hesab.app.view.fragment.payBills.PayOqaabBillFragment;

public class OqaabBackPressCallback extends OnBackPressedCallback {

    public final PayOqaabBillFragment fragment;

    public OqaabBackPressCallback(PayOqaabBillFragment fragment, boolean enabled) {
        super(enabled);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        fragment.goBack(fragment.binding.getRoot());
    }

}
