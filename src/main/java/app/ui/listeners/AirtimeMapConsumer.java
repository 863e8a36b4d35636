package app.ui.listeners;

import af.hesab.app.view.fragment.BuyAirtimeFragment;

import java.util.Map;

import l.b.a.e.b;

public final class AirtimeMapConsumer implements b {
    public final BuyAirtimeFragment fragment;

    public AirtimeMapConsumer(BuyAirtimeFragment buyAirtimeFragment) {
        this.fragment = buyAirtimeFragment;
    }

    @Override
    public final void a(Object obj, Object obj2) {
        BuyAirtimeFragment fragment = this.fragment;
        Map map = (Map) obj;
        Throwable error = (Throwable) obj2;
        // obj must be a Map. telecomMap is replaced by it on every call, even when it is null.
        fragment.telecomMap = map;
    }
}
