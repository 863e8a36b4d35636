package app.viewmodel;

import af.hesab.app.model.Notifications;

import android.app.Application;

import i.h.b.e;
import i.w.b1;
import i.w.c1;
import i.w.d1;

import o.a.e0;

/**
 * Builds the notification page stream once, when the view model is made.
 */
public class NotificationsViewModel extends i.q.b {
    public l.b.a.b.c<d1<Notifications.HesabNotification>> notificationPages = i.v.x.b.i(new b1<>(new c1(20, 10, false, 20), new NotificationViewModelFactory(this)));

    public NotificationsViewModel(Application application) {
        super(application);
        // The stream is tied to this view model's own scope.
        e0 scope = e.F(this);
        i.v.x.b.b(this.notificationPages, scope);
    }
}
