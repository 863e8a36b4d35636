package af.hesab.app.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import af.hesab.app.R;
import af.hesab.app.model.Transaction;
import af.hesab.app.view.fragment.transactionHistory.TransactionsHistoryFragment;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.dialogs.CardPaymentDialog;
import app.transaction.history.AllTransactionsFragment;
import app.transaction.history.FavoriteTransactionsFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The All and Favorite tabs and the star. */
@RunWith(RobolectricTestRunner.class)
public class TransactionsHistoryFragmentTest {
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

    private <T extends Fragment> T page(Class<T> type) {
        for (Fragment f : app.activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Airtime from its screen: the stand-in's word as a toast, the main screen, then the record in the list names the phone. */
    @Test
    public void airtimeIsShownDoneAndListedWithThePhone() throws Exception {
        BuyAirtimeFragment airtime = app.open("700000001", R.id.buyAirtimeFragment, null);
        airtime.amountInput.setText("100");
        airtime.phoneInput.setText("701234567");
        airtime.binding.btnPaymentFragNext.performClick();
        airtime.binding.btnPaymentFragNext.performClick();
        app.settle();
        ((CardPaymentDialog) ShadowDialog.getLatestDialog()).otpView.setText("1234");
        app.settle();
        assertEquals(R.id.mainFragment, app.nav.getCurrentDestination().getId());
        assertEquals("Topped up 701234567 (Example Telecom) with 100 AFN.", SignedInApp.lastToast());

        app.nav.navigate(R.id.transactionsHistoryFragment);
        settle();
        AllTransactionsFragment all = page(AllTransactionsFragment.class);
        assertEquals(1, all.adapter.getItemCount());
        assertTrue(SignedInApp.showsText(all.recyclerView, "701234567"));
    }

    @Test
    public void theStarMarksAFavoriteThatTheFavoriteTabLists() throws Exception {
        app.server.store.move(app.server.store.find("accounts", "account_id", "1"), "1234",
                app.server.store.find("accounts", "account_id", "3"), 100, "Transfer", "rent");
        TransactionsHistoryFragment screen = app.open("700000001", R.id.transactionsHistoryFragment, null);
        settle();
        AllTransactionsFragment all = page(AllTransactionsFragment.class);
        assertEquals(1, all.adapter.getItemCount());
        Transaction transaction = (Transaction) all.adapter.peek(0);
        all.onTransactionAction(transaction, 0);
        settle();
        assertTrue(app.server.store.list("transactions").get(0).get("is_favorite").getAsBoolean());
        assertTrue(transaction.isFavorite());

        screen.binding.tlTransactionsTab.getTabAt(1).select();
        settle();
        assertEquals(1, page(FavoriteTransactionsFragment.class).adapter.getItemCount());
    }
}
