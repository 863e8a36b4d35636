/*
 * Exposes notifications as a Flowable of PagingData. A Pager requests pages of 20, prefetches when
 * 10 items from the end, uses no placeholders and loads 20 items at first, taking each new
 * NotificationDataSource from NotificationViewModelFactory.
 */
package app.viewmodel;

import af.hesab.app.model.Notifications;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.rxjava3.PagingRx;

import io.reactivex.rxjava3.core.Flowable;

public class NotificationsViewModel extends AndroidViewModel {
    /**
     * Nothing loads until the Flowable is collected, and each invalidation asks the factory for a
     * fresh source.
     */
    public Flowable<PagingData<Notifications.HesabNotification>> notificationPages = PagingRx.getFlowable(new Pager<>(new PagingConfig(20, 10, false, 20), new NotificationViewModelFactory(this)));

    public NotificationsViewModel(Application application) {
        super(application);
    }
}
