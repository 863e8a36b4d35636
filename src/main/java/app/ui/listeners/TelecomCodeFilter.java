package app.ui.listeners;

import af.hesab.app.model.HesabConfig;

import l.b.a.e.e;

public final class TelecomCodeFilter implements e {
    public final String prefix;

    public TelecomCodeFilter(String str) {
        this.prefix = str;
    }

    @Override
    public final boolean test(Object obj) {
        String prefix = this.prefix;
        HesabConfig.Telecom telecom = (HesabConfig.Telecom) obj;
        // Only the first two characters of prefix are matched; prefix must have at least two, or
        // substring throws.
        return telecom.getTelecomeCode().contains(prefix.substring(0, 2));
    }
}
