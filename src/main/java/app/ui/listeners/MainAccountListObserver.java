/*
 * LiveData observer for the account list. Each emitted AccountList becomes an RxJava stream of its
 * accounts, subscribed on the computation scheduler and delivered on the main thread to a
 * DefaultAccountConsumer, which picks out the default account.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import af.hesab.app.model.AccountList;
import af.hesab.app.view.fragment.MainFragment;


public final class MainAccountListObserver implements Observer<Object> {
   public final MainFragment fragment;

   public MainAccountListObserver(MainFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      MainFragment mainFragment = this.fragment;
      AccountList accountList = (AccountList)value;
      // Each change adds another subscription to the fragment's disposables.
      mainFragment.disposables.add(Observable.fromIterable(accountList.getAccounts()).subscribeOn(Schedulers.computation())
              .observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultAccountConsumer(mainFragment)));
   }
}
