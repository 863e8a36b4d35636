/*
 * When an account is chosen in a selection dialog, shows a progress dialog and requests that
 * account's balance. The account is serialized to JSON with Gson, encrypted by the fragment's
 * HesabEncryptor and sent with the stored encrypted payload. The asynchronous reply goes to a
 * BalanceCallback holding both the fragment and the dialog.
 */
package app.ui.listeners;

import app.common.util.HesabEncryptor;
import com.google.gson.Gson;

import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.MainFragment;

import android.app.Dialog;
import android.content.Context;

import app.callbacks.AccountSelectionListener;
import app.common.util.PreferenceStore;
import app.network2.HesabApiFactory;

public final class PayAccountCallback implements AccountSelectionListener {
   public final MainFragment fragment;

   public PayAccountCallback(MainFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onAccountSelected(Account account, Dialog dialog) {
      MainFragment mainFragment = this.fragment;
      mainFragment.showProgressDialog();
      // The encryptor and the preference store are created on first use and kept on the fragment,
      // so later selections reuse them; both must exist before the request line reads them.
      if(mainFragment.sessionHelper == null) {
         mainFragment.sessionHelper = new HesabEncryptor(mainFragment.requireContext());
      }

      if(mainFragment.preferenceStore == null) {
         Context context = mainFragment.requireContext();
         mainFragment.preferenceStore = new PreferenceStore(context);
      }

      // The call is enqueued, so this method returns at once; the dialog is handed to
      // BalanceCallback and is not dismissed here.
      HesabApiFactory.getInstance().createApi(mainFragment.requireContext()).getAccountBalance(mainFragment.preferenceStore.getEncryptedPayload(), mainFragment.sessionHelper.encrypt((new Gson()).toJson(account, Account.class))).enqueue(new BalanceCallback(mainFragment, dialog));
   }
}
