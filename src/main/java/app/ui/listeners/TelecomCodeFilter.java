/*
 * RxJava predicate that keeps a telecom when its code contains the first two characters of the
 * given prefix.
 */
package app.ui.listeners;

import af.hesab.app.model.HesabConfig;

import io.reactivex.rxjava3.functions.Predicate;

public final class TelecomCodeFilter implements Predicate<HesabConfig.Telecom> {
    public final String prefix;

    public TelecomCodeFilter(String str) {
        this.prefix = str;
    }

    @Override
    public final boolean test(HesabConfig.Telecom obj) {
        String prefix = this.prefix;
        HesabConfig.Telecom telecom = obj;
        // For prefix "12345" this tests for "12". A prefix shorter than two characters throws
        // StringIndexOutOfBoundsException.
        return telecom.getTelecomeCode().contains(prefix.substring(0, 2));
    }
}
