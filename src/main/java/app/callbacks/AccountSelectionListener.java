/*
 * Callback receiving the selected Account together with its Dialog popup.
 */
package app.callbacks;

import af.hesab.app.model.Account;

import android.app.Dialog;

public interface AccountSelectionListener {

    void onAccountSelected(Account account, Dialog popup);
}
