/*
 * Receives the outcome of a map lookup keyed by integer and copies the map into the fragment's
 * telecomMap.
 */
package app.ui.listeners;

import af.hesab.app.model.HesabConfig;
import io.reactivex.rxjava3.functions.BiConsumer;
import af.hesab.app.view.fragment.BuyAirtimeFragment;

import java.util.Map;


public final class AirtimeMapConsumer implements BiConsumer<Map<Integer, HesabConfig.Telecom>, Throwable> {
    public final BuyAirtimeFragment fragment;

    public AirtimeMapConsumer(BuyAirtimeFragment buyAirtimeFragment) {
        this.fragment = buyAirtimeFragment;
    }

    @Override
    public final void accept(Map<Integer, HesabConfig.Telecom> obj, Throwable obj2) {
        BuyAirtimeFragment fragment = this.fragment;
        Map<Integer, HesabConfig.Telecom> map = obj;
        Throwable error = obj2;
        // The map replaces telecomMap whatever the Throwable argument holds, so a null map is
        // stored as null.
        fragment.telecomMap = map;
    }
}
