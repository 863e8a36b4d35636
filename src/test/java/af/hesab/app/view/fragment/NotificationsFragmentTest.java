package af.hesab.app.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import af.hesab.app.R;

import android.os.Looper;

import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.WalletServer;

/** The paged notifications. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsFragmentTest {
    private SignedInApp app;

    @Before
    public void start() throws Exception {
        app = new SignedInApp();
    }

    @After
    public void stop() {
        app.stop();
    }

    private void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(100);
        }
    }

    private long requests() {
        return WalletServer.LOG.stream().filter(line -> line.contains("getNotifications")).count();
    }

    @Test
    public void theSecondPageLoadsWhenTheListNearsItsEnd() throws Exception {
        for (int i = 2; i <= 30; i++) {
            JsonObject notification = new JsonObject();
            notification.addProperty("id", i);
            notification.addProperty("user_id", 1);
            notification.addProperty("title", "Note " + i);
            notification.addProperty("body", "Body " + i);
            app.server.store.data.getAsJsonArray("notifications").add(notification);
        }
        NotificationsFragment screen = app.open("700000001", R.id.notificationsFragment, null);
        settle();
        assertEquals(20, screen.adapter.getItemCount());
        assertFalse(screen.swipeRefresh.isRefreshing());
        screen.recyclerView.scrollToPosition(19);
        settle();
        assertEquals(30, screen.adapter.getItemCount());
    }

    @Test
    public void anEmptyResultEndsTheList() throws Exception {
        NotificationsFragment screen = app.open("700000002", R.id.notificationsFragment, null);
        long before = requests();
        settle();
        assertEquals(0, screen.adapter.getItemCount());
        // No pages: the list ends after the first answer instead of asking for page after page.
        assertEquals(before, requests());
        assertFalse(screen.swipeRefresh.isRefreshing());
    }
}
