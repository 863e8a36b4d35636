package app.ui.listeners;

import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.MainFragment;

import android.app.Dialog;
import android.content.Context;

import app.callbacks.AccountSelectionListener;
import app.common.util.HesabEncryptor;
import app.common.util.PreferenceStore;
import app.network2.HesabApiFactory;

public final class PayAccountCallback implements AccountSelectionListener {
   public final MainFragment fragment;

   public PayAccountCallback(MainFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * On account selection, requests that account's balance, sending the account through the
    * encryptor with the stored encrypted payload.
    */
   @Override
   public final void onAccountSelected(Account account, Dialog dialog) {
      MainFragment mainFragment = this.fragment;
      mainFragment.showProgressDialog();
      // The encryptor and preference store are built on first use and cached on the fragment, so
      // later selections reuse them.
      if(mainFragment.sessionHelper == null) {
         mainFragment.sessionHelper = new HesabEncryptor(mainFragment.u0());
      }

      if(mainFragment.preferenceStore == null) {
         Context context = mainFragment.u0();
         mainFragment.preferenceStore = new PreferenceStore(context);
      }

      // The dialog goes to BalanceCallback along with the fragment.
      HesabApiFactory.getInstance().createApi(mainFragment.u0()).getAccountBalance(mainFragment.preferenceStore.getEncryptedPayload(), mainFragment.sessionHelper.encrypt((new d.i.c.k_2()).h(account, Account.class))).y0(new BalanceCallback(mainFragment, dialog));
   }
}
