package app.support;

import af.hesab.app.MainActivity;

import java.util.Objects;

public final class OtpVerifyCallback implements d.i.a.d.a.h.b {
    public final MainActivity activity;

    @Override
    public final void a(Object o) {
        MainActivity activity2 = this.activity;
        d.i.a.d.a.a.a updateInfo = (d.i.a.d.a.a.a) o;
        Objects.requireNonNull(activity2);
        // Only o() == 3 is checked here, with no j(...) test. Exceptions from component.b are
        // printed and swallowed.
        if (updateInfo.o() == 3) {
            try {
                activity2.component.b(updateInfo, 1, activity2, 1010);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public OtpVerifyCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
