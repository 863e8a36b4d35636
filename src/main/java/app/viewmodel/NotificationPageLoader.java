package app.viewmodel;

import af.hesab.app.model.Notifications;
import af.hesab.app.network.models.app.HesabResponseBody;

import i.w.k1;

import java.util.List;

/**
 * Turns one encrypted notifications reply into a page with neighbour keys.
 */
public final class NotificationPageLoader implements l.b.a.e.d_2 {
    public final NotificationDataSource dataSource;
    public final int page;

    public NotificationPageLoader(NotificationDataSource notificationDataSource, int page) {
        this.dataSource = notificationDataSource;
        this.page = page;
    }

    @Override
    public final Object a(Object obj) {
        NotificationDataSource dataSource = this.dataSource;
        int page = this.page;
        HesabResponseBody hesabResponseBody = (HesabResponseBody) obj;
        String data = hesabResponseBody.getData();
        // A reply with no data gives null, not an empty page.
        if (data != null) {
            // The payload is decrypted before it is parsed.
            Notifications notifications = new d.i.c.k_2().b(dataSource.cipherHelper.decrypt(data), Notifications.class);
            List<Notifications.HesabNotification> hesabNotification = notifications.getHesabNotification();
            Integer num = null;
            Integer valueOf = page == 1 ? null : Integer.valueOf(page - 1);
            if (page != notifications.getTotalPages()) {
                num = page + 1;
            }
            // Item counts before and after this page are unknown
            return new k1.b.b_2<>(hesabNotification, valueOf, num, Integer.MIN_VALUE, Integer.MIN_VALUE);
        }
        return null;
    }
}
