package app.support;

import af.hesab.app.MainActivity;

import java.util.Objects;

/**
 * Casts o without a check, so any other type throws here. component.b is called only when o() is 2
 * and j(...) is non-null. Its exceptions are only printed.
 */
public final class CardVerifyCallback implements d.i.a.d.a.h.b {
    public final MainActivity activity;

    @Override
    public final void a(Object o) {
        MainActivity activity2 = this.activity;
        d.i.a.d.a.a.a updateInfo = (d.i.a.d.a.a.a) o;
        Objects.requireNonNull(activity2);
        if (updateInfo.o() == 2) {
            boolean allowed = false;
            if (updateInfo.j(d.i.a.d.a.a.c.c(1)) != null) {
                allowed = true;
            }
            if (allowed) {
                try {
                    activity2.component.b(updateInfo, 1, activity2, 1010);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public CardVerifyCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
