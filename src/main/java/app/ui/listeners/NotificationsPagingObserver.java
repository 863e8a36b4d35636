package app.ui.listeners;

import af.hesab.app.view.fragment.NotificationsFragment;

/**
 * Receives messages history data from the stream and submits it to the messages list adapter.
 */
public final class NotificationsPagingObserver implements io.reactivex.rxjava3.functions.Consumer {

    public final NotificationsFragment fragment;

    public NotificationsPagingObserver(NotificationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        NotificationsFragment fragment = this.fragment;
        androidx.paging.PagingData result = (androidx.paging.PagingData) obj;
        // The unchecked cast means the stream must emit only PagingData values. The fragment's
        // lifecycle is passed along with each one.
        fragment.adapter.submitData(fragment.getLifecycle(), result);
    }
}
