package app.ui.listeners;

import af.hesab.app.model.AccountList;
import af.hesab.app.view.fragment.MainFragment;

import l.b.a.a.a.b;
import l.b.a.f.b.a;

public final class MainAccountListObserver implements i.q.g0 {
   public final MainFragment fragment;

   public MainAccountListObserver(MainFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * Passes the new list's accounts to DefaultAccountConsumer, and the resulting subscription goes
    * into the fragment's disposables.
    */
   @Override
   public final void onChanged(Object value) {
      MainFragment mainFragment = this.fragment;
      AccountList accountList = (AccountList)value;
      mainFragment.disposables.c(l.b.a.b.f_2.b(accountList.getAccounts()).g(l.b.a.g.a.a_4).c(b.a()).d(new DefaultAccountConsumer(mainFragment), a.d_5, a.b));
   }
}
