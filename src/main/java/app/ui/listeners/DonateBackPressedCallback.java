package app.ui.listeners;

import af.hesab.app.R;
import af.hesab.app.view.fragment.DonateFragment;

import i.a.b;

public class DonateBackPressedCallback extends b {
    public final DonateFragment fragment;

    public DonateBackPressedCallback(DonateFragment donateFragment, boolean z) {
        super(z);
        this.fragment = donateFragment;
    }

    @Override
    public void a() {
        // Only the R.id.start state passes back on to g(); any other state calls F(0.0f) on the
        // motion layout instead.
        if (this.fragment.binding.motionLayout.getCurrentState() == R.id.start) {
            i.h.b.e.w(this.fragment.binding.d_5).g();
        } else {
            this.fragment.binding.motionLayout.F(0.0f);
        }
    }
}
