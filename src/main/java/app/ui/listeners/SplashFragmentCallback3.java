package app.ui.listeners;

import af.hesab.app.view.fragment.SplashFragment;
import af.hesab.app.view.fragment.SplashFragment.Owner;
import app.callbacks.DismissListener;

/**
 * On dismiss, calls fetchHesabConfig on the owner's fragment. The fragment is read from owner when the
 * dismiss fires, not when this callback is built.
 */
public final class SplashFragmentCallback3 implements DismissListener {
    public final Owner owner;

    public SplashFragmentCallback3(Owner owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        SplashFragment fragment = this.owner.fragment;
        fragment.fetchHesabConfig();
    }
}
