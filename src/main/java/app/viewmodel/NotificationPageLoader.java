/*
 * Turns one encrypted notifications response into a Paging page for NotificationDataSource. apply
 * decrypts the response's data string with the source's HesabEncryptor and parses it with Gson
 * into Notifications. It then derives the previous and next keys from the page number it was
 * created with and the total page count.
 */
package app.viewmodel;

import af.hesab.app.model.Notifications;
import af.hesab.app.network.models.app.HesabResponseBody;

import androidx.paging.PagingSource;

import com.google.gson.Gson;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class NotificationPageLoader implements Function<HesabResponseBody, Object> {
    public final NotificationDataSource dataSource;
    public final int page;

    public NotificationPageLoader(NotificationDataSource notificationDataSource, int page) {
        this.dataSource = notificationDataSource;
        this.page = page;
    }

    @Override
    public final Object apply(HesabResponseBody obj) {
        NotificationDataSource dataSource = this.dataSource;
        int page = this.page;
        HesabResponseBody hesabResponseBody = (HesabResponseBody) obj;
        // When data is null the method returns null. RxJava's map rejects a null result with an
        // error, which the data source's onErrorReturn turns into a LoadResult.Error.
        String data = hesabResponseBody.getData();
        if (data != null) {
            Notifications notifications = new Gson().fromJson(dataSource.cipherHelper.decrypt(data), Notifications.class);
            List<Notifications.HesabNotification> hesabNotification = notifications.getHesabNotification();
            Integer num = null;
            // Page 1 has no previous key; page 3 gives previous key 2.
            Integer valueOf = page == 1 ? null : Integer.valueOf(page - 1);
            // The last page (or none at all: 0 pages) has no next key, which ends the list.
            if (page < notifications.getTotalPages()) {
                // Example: page 2 of 5 gives next key 3, while page 5 of 5 leaves it null.
                num = page + 1;
            }
            // Item counts before and after this page are unknown
            return new PagingSource.LoadResult.Page<>(hesabNotification, valueOf, num, Integer.MIN_VALUE, Integer.MIN_VALUE);
        }
        return null;
    }
}
