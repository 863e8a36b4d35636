package app.ui.listeners;

import af.hesab.app.model.HesabConfig;
import af.hesab.app.view.fragment.BuyAirtimeFragment;

import android.util.Log;

import java.util.List;
import java.util.Objects;

import l.b.a.a.a.b;
import l.b.a.f.b.a;

public final class TelecomBindObserver implements i.q.g0 {
    public final BuyAirtimeFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        BuyAirtimeFragment fragment = this.fragment;
        HesabConfig hesabConfig = (HesabConfig) obj;


        Log.i("AirtimeFrag", "bind: " + hesabConfig.getTelecoms());
        // A null telecom list is skipped, and no subscription is made.
        if (hesabConfig.getTelecoms() != null) {
            // Collect the telecoms into a map keyed by id, off the main thread
            List telecoms = hesabConfig.getTelecoms();
            Objects.requireNonNull(telecoms, "source is null");
            l.b.a.f.e.c.e source = new l.b.a.f.e.c.e<>(telecoms);
            l.b.a.e.d_2 idSelector = (l.b.a.e.d_2<HesabConfig.Telecom, Integer>) HesabConfig.Telecom::getId;
            l.b.a.f.j.c mapSupplier = l.b.a.f.j.c.INSTANCE;
            a.e collector = new a.e<>(idSelector);
            l.b.a.b.j_2 single = new l.b.a.f.e.c.b(source, mapSupplier, collector)
                    .d(l.b.a.g.a.b_3).b(b.a());
            // The collected map is handed to AirtimeMapConsumer.
            AirtimeMapConsumer consumer = new AirtimeMapConsumer(fragment);
            l.b.a.f.d.d_2 observer = new l.b.a.f.d.d_2<>(consumer);
            single.a(observer);
            // Registered in the fragment's disposables so it is tracked together with the
            // fragment's other subscriptions.
            fragment.disposables.c(observer);
        }
    }

    public TelecomBindObserver(BuyAirtimeFragment fragment) {
        this.fragment = fragment;
    }
}
