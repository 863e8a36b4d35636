package af.hesab.app.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import af.hesab.app.MainActivity;
import af.hesab.app.R;
import af.hesab.app.model.Transaction;
import af.hesab.app.service.HesabFirebaseMessagingService;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Push: a transaction message posts a notification on channel "1004" that opens the transaction, and refreshes the balance shown. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    private SignedInApp app;

    @Before
    public void start() throws Exception {
        app = new SignedInApp();
    }

    @After
    public void stop() {
        app.stop();
    }

    private static RemoteMessage message() {
        Bundle data = new Bundle();
        data.putString("data", "{\"id\":\"77\",\"status\":1,\"account\":{\"account_id\":1,\"balance\":4800.0,\"currency_id\":1}}");
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "Payment received");
        data.putString("gcm.n.body", "200 AFN");
        return new RemoteMessage(data);
    }

    @Test
    public void transactionMessageNotifiesAndItsTapOpensTheTransaction() {
        Robolectric.setupService(HesabFirebaseMessagingService.class).onMessageReceived(message());
        NotificationManager manager = app.context.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("1004", notification.getChannelId());
        assertTrue(manager.getNotificationChannel("1004").getSound().toString().endsWith("/" + R.raw.hesab_ring));
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        int[] path = tap.getIntArrayExtra("android-support-nav:controller:deepLinkIds");
        assertEquals(R.id.singleTransaction, path[path.length - 1]);
        Transaction transaction = (Transaction) tap.getBundleExtra("android-support-nav:controller:deepLinkExtras").getSerializable("transaction");
        assertEquals("77", transaction.getId());
    }

    @Test
    public void transactionBroadcastRefreshesTheBalanceShown() throws Exception {
        MainFragment main = app.open("700000001", R.id.mainFragment, null);
        assertTrue(main.binding.btnMainFragmentBalance.getText().toString().contains("5,000"));
        Robolectric.setupService(HesabFirebaseMessagingService.class).onMessageReceived(message());
        app.settle();
        assertTrue(main.binding.btnMainFragmentBalance.getText().toString().contains("4,800"));
    }
}
