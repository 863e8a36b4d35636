package app.ui.listeners;

import af.hesab.app.view.fragment.NotificationsFragment;

/**
 * Receives messages history data from the stream and submits it to the messages list adapter.
 */
public final class NotificationsPagingObserver implements l.b.a.e.c {

    public final NotificationsFragment fragment;

    public NotificationsPagingObserver(NotificationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void j(Object obj) {
        NotificationsFragment fragment = this.fragment;
        i.w.d1 result = (i.w.d1) obj;
        // The unchecked cast means the stream must emit only i.w.d1 values. fragment.A2 is passed
        // along with each one.
        fragment.adapter.g(fragment.A2, result);
    }
}
