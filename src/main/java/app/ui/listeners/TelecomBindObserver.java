/*
 * When the configuration changes, turns its telecom list into a map keyed by telecom id and passes
 * it to AirtimeMapConsumer on the main thread. The map is built on the IO scheduler, and the
 * subscription is added to the fragment's disposables. A null telecom list is only logged.
 */
package app.ui.listeners;

import af.hesab.app.model.HesabConfig;
import af.hesab.app.view.fragment.BuyAirtimeFragment;

import android.util.Log;
import androidx.lifecycle.Observer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;


public final class TelecomBindObserver implements Observer {
    public final BuyAirtimeFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        BuyAirtimeFragment fragment = this.fragment;
        HesabConfig hesabConfig = (HesabConfig) obj;


        Log.i("AirtimeFrag", "bind: " + hesabConfig.getTelecoms());
        if (hesabConfig.getTelecoms() != null) {
            // Collect the telecoms into a map keyed by id, off the main thread
            List<HesabConfig.Telecom> telecoms = hesabConfig.getTelecoms();
            Objects.requireNonNull(telecoms, "source is null");
            // If two telecoms share an id, the later one replaces the earlier one in the map.
            Disposable observer = Observable.fromIterable(telecoms).toMap(HesabConfig.Telecom::getId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AirtimeMapConsumer(fragment));
            fragment.disposables.add(observer);
        }
    }

    public TelecomBindObserver(BuyAirtimeFragment fragment) {
        this.fragment = fragment;
    }
}
