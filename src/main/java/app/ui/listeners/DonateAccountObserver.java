/*
 * Stores each account emitted by the observed live data on the donation fragment, where the submit
 * click checks it for null. The cast assumes every value is an Account.
 */
package app.ui.listeners;

import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.DonateFragment;

/**
 * Listens for account selection in donation screen.
 */
public final class DonateAccountObserver implements androidx.lifecycle.Observer {

    public final DonateFragment fragment;

    public DonateAccountObserver(DonateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        this.fragment.account = (Account) obj;
    }
}
