package af.hesab.app.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import af.hesab.app.R;

import android.text.InputFilter;

import app.dialogs.CardPaymentDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The main screen: balance refresh through the PIN dialog, and its history and notifications buttons. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    private SignedInApp app;

    @Before
    public void start() throws Exception {
        app = new SignedInApp();
    }

    @After
    public void stop() {
        app.stop();
    }

    private CardPaymentDialog refresh(MainFragment main, String pin) throws Exception {
        main.binding.btnMainFragmentBalance.performClick();
        CardPaymentDialog dialog = (CardPaymentDialog) ShadowDialog.getLatestDialog();
        dialog.otpView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        dialog.otpView.setText(pin);
        app.settle();
        return dialog;
    }

    @Test
    public void balanceRefreshWithThePinShowsTheServersBalance() throws Exception {
        MainFragment main = app.open("700000001", R.id.mainFragment, null);
        app.server.store.find("accounts", "account_id", "1").addProperty("balance", 7250.0);
        refresh(main, "1234");
        assertTrue(main.binding.btnMainFragmentBalance.getText().toString().contains("7,250"));
    }

    @Test
    public void wrongPinShowsTheRefusalAndKeepsTheBalance() throws Exception {
        MainFragment main = app.open("700000001", R.id.mainFragment, null);
        app.server.store.find("accounts", "account_id", "1").addProperty("balance", 7250.0);
        refresh(main, "9999");
        assertTrue(SignedInApp.failure(main) != null);
        assertTrue(main.binding.btnMainFragmentBalance.getText().toString().contains("5,000"));
    }

    @Test
    public void historyAndNotificationsButtonsOpenTheirScreens() throws Exception {
        MainFragment main = app.open("700000001", R.id.mainFragment, null);
        main.binding.btnNotifications.performClick();
        assertEquals(R.id.notificationsFragment, app.nav.getCurrentDestination().getId());
        app.nav.popBackStack();
        main.binding.btnHistory.performClick();
        assertEquals(R.id.transactionsHistoryFragment, app.nav.getCurrentDestination().getId());
    }
}
