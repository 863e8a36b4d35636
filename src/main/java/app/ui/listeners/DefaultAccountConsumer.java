/*
 * Receives accounts one at a time from an RxJava stream; for each account whose default-account
 * flag is 1 it shows the balance on the main fragment and stores the account there. If several
 * accounts are flagged, the last one wins.
 */
package app.ui.listeners;

import io.reactivex.rxjava3.functions.Consumer;

import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.MainFragment;

import java.util.Objects;

public final class DefaultAccountConsumer implements Consumer<Object> {
   public final MainFragment fragment;

   public DefaultAccountConsumer(MainFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void accept(Object value) {
      MainFragment mainFragment = this.fragment;
      Account account = (Account)value;
      Objects.requireNonNull(mainFragment);
      // Accounts with any other flag are ignored; showBalance runs before the field is assigned.
      if(account.getDefaultAccount() == 1) {
         mainFragment.showBalance(account);
         mainFragment.account = account;
      }

   }
}
